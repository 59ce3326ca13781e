// Stand-in for AdMob's app-open orientation parcel (AdMob is not served here).
package com.google.android.gms.internal.ads;

public class zzbdj {
    public final int orientation;

    public zzbdj(int orientation) {
        this.orientation = orientation;
    }
}

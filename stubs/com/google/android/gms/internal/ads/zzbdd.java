// Stand-in for AdMob's ad size parcel (AdMob is not served here); j0 gives the app-open one.
package com.google.android.gms.internal.ads;

public class zzbdd {
    public static zzbdd j0() {
        return new zzbdd();
    }
}

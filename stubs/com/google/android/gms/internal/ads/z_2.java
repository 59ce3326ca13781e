// Stand-in for AdMob's shared state behind MobileAds.setRequestConfiguration (AdMob is not served here):
// b is its lock, f the request configuration, c the ads client (none here).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

public class z_2 {
    private static final z_2 INSTANCE = new z_2();
    public final Object b = new Object();
    public RequestConfiguration f;
    public Object c;

    public static z_2 a() {
        return INSTANCE;
    }
}

// Stand-in for AdMob's MobileAds.initialize under a readable name (AdMob is not served here).
package adsapi;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import j4.l_2;

public class AdsInitializer {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        l_2.a(context, listener);
    }
}

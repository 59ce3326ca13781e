// Stand-in for AdMob's LoadAdError (AdMob is not served here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

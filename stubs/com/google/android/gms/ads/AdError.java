// Stand-in for AdMob's AdError (AdMob is not served here).
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike AdMob's.
 */
public class AdError {
}

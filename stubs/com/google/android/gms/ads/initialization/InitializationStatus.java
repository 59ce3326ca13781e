// Stand-in for AdMob's initialisation status (AdMob is not served here): initialisation is complete.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

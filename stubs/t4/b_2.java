// Stand-in for AdMob's InterstitialAdLoadCallback (AdMob is not served here): a = failed, b = loaded.
package t4;

import j4.j_2;

public abstract class b_2 {
    public abstract void a(j_2 loadAdError);

    public abstract void b(a_2 interstitialAd);
}

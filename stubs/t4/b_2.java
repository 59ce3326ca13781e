// Stand-in for AdMob's InterstitialAdLoadCallback (AdMob is not served here): a = failed, b = loaded.
package t4;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    public abstract void a(LoadAdError loadAdError);

    public abstract void b(a_2 interstitialAd);
}

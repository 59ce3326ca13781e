// Stand-in for AdMob's app-open load listener (AdMob is not served here): holds the app's load callback.
package c6;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class qe {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public qe(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}

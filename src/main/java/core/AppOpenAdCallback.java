/*
 * Tracks one app-open ad's display through the shared AppOpenManager. Showing sets the static
 * isShowingAd flag, and dismissal or a failed show both run adClosed.
 */
package core;

import com.zaltedex.science_questions_answers.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of an app-open ad. While the ad is on screen, AppOpenManager.isShowingAd is true. Once it
 * is dismissed or fails to show, the used ad is dropped and the next one is fetched.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adClosed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    /**
     * Both close paths share this method, so a failed show ends in the same state as a dismissal:
     * no ad held, the flag false, and fetchAd called.
     */
    private void adClosed() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }
}

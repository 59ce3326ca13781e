// Stand-in for AdMob's AppOpenAd (AdMob is not served here): show shows it at once, reporting shown, then
// dismissed, to the callback set with setFullScreenContentCallback. AppOpenAdLoadCallback is its load callback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    /** The app-open ad shown last, so a test can see that a show happened and whom it reported to. */
    public static AppOpenAd lastShown;
    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        lastShown = this;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            // AdMob reports dismissal only when the user closes the ad.
            callback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdFailedToLoad(LoadAdError loadAdError);

        public abstract void onAdLoaded(AppOpenAd ad);
    }
}

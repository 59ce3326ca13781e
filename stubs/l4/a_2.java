// Stand-in for AdMob's AppOpenAd (AdMob is not served here): b shows at once, reporting shown, then
// dismissed, to the callback set with a. a_3 is its load callback (a = failed, b = loaded).
package l4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class a_2 {
    /** The app-open ad shown last, so a test can see that a show happened and whom it reported to. */
    public static a_2 lastShown;
    public FullScreenContentCallback callback;

    public void a(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        lastShown = this;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class a_3 {
        public abstract void a(LoadAdError loadAdError);

        public abstract void b(Object ad);
    }
}

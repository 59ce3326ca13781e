// Stand-in for AdMob's AppOpenAd (AdMob is not served here): b shows at once, reporting shown, then
// dismissed, to the callback set with a. a_3 is its load callback (a = failed, b = loaded).
package l4;

import android.app.Activity;

import j4.i_2;
import j4.j_2;

public class a_2 {
    /** The app-open ad shown last, so a test can see that a show happened and whom it reported to. */
    public static a_2 lastShown;
    public i_2 callback;

    public void a(i_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        lastShown = this;
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }

    public abstract static class a_3 {
        public abstract void a(j_2 loadAdError);

        public abstract void b(Object ad);
    }
}

// Stand-in for AdMob's InterstitialAd (AdMob is not served here): a loads one at once; d shows it at once,
// reporting shown, then dismissed, to the callback set with b.
package t4;

import android.app.Activity;
import android.content.Context;

import j4.e_2;
import j4.i_2;

public class a_2 {
    private i_2 callback;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(i_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}

// Stand-in for AdMob's internal logger (AdMob is not served here): C logs an error.
package q0;

import android.util.Log;

public class i_2 {
    public static void C(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

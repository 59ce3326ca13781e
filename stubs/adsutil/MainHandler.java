// Stand-in for AdMob's main-thread handler (AdMob is not served here).
package adsutil;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}

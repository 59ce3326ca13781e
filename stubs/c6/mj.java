// Stand-in for AdMob's app-open ad manager creator (AdMob is not served here): d hands out a new load manager.
package c6;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbdd;

public class mj {
    public mj(qj clientFactory, Context context, zzbdd adSize, String adUnitId, ru adapterCreator, int version) {
    }

    public nk d(Context context, boolean flag) {
        return new nk();
    }
}

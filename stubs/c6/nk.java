// Stand-in for AdMob's app-open ad load manager (AdMob is not served here): f0 loads an ad at once and hands it
// to the load listener set with k1.
package c6;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.zzbdj;

public class nk {
    private qe listener;

    public void v1(zzbdj orientation) {
    }

    public void k1(qe listener) {
        this.listener = listener;
    }

    public void f0(bm request) {
        if (listener != null) {
            listener.callback.onAdLoaded(new AppOpenAd());
        }
    }
}

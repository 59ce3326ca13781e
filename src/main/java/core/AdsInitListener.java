/*
 * One shared instance serves every caller, since the listener keeps no state; the private
 * constructor leaves INSTANCE as the only object.
 */
package core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for the ads initialisation started by MyApplication. Nothing waits on it, so it does nothing.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    private AdsInitListener() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}

/*
 * Callback contract for ad lifecycle: start, stop, and an impression on a view.
 */
package app.ads;

import android.view.View;

public  interface AdLifecycleListener {

    void onStart();
    void onStop();
    void onImpression(View view);
}

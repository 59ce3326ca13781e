// Stand-in for the YouTube Android Player API's initialisation result (not served here), with b_2, the
// error dialog's button listener: it starts the given intent for the given request code.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public enum YouTubeInitializationResult {
    /**
     * Only three of the real API's values; it also has SUCCESS, NETWORK_ERROR and others.
     */
    SERVICE_MISSING,
    SERVICE_DISABLED,
    SERVICE_VERSION_UPDATE_REQUIRED;

    public static class b_2 implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final Intent intent;
        private final int requestCode;

        public b_2(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (intent != null) {
                activity.startActivityForResult(intent, requestCode);
            }
            dialog.dismiss();
        }
    }
}

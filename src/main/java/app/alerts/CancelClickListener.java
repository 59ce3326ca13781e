/*
 * Stateless dialog button handler that cancels the dialog it belongs to, with one shared INSTANCE
 * reused by callers.
 */
package app.alerts;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

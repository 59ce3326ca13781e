/*
 * Wraps an input connection so that content a keyboard commits, such as an image, goes to a
 * callback first and reaches the wrapped connection only if the callback declines it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public class ContentInputConnection extends InputConnectionWrapper {

    public final QuizQuestion callback;

    public ContentInputConnection(InputConnection connection, boolean mutable, 
		               QuizQuestion callback) {
        super(connection, mutable);
        this.callback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        QuizQuestion callback = this.callback;
        // Null when the platform object is null or the device is below API 25, so the callback
        // must handle a null info.
        InputContentInfoCompat info = inputContentInfo != null && Build.VERSION.SDK_INT >= 25
                ? new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoApi25(inputContentInfo)) : null;
        return ((UiCallback) callback).invoke(info, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}

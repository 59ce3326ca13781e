/*
 * Checked exception that pairs a message with an integer error code; toPackError logs it under the
 * "UserMessagingPlatform" tag and turns it into an e1_2 holding the same code and message.
 */
package consent.webwall;

import android.util.Log;

import com.google.android.play.core.assetpacks.e1_2;

public final class WallException extends Exception {
    public final int errorCode;

    public WallException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public WallException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * Logs first, passing the cause to Log.w only when one exists, then builds the e1_2 from
     * errorCode, the message and the constant 1.
     */
    public final e1_2 toPackError() {
        if (super.getCause() == null) {
            Log.w("UserMessagingPlatform", super.getMessage());
        } else {
            Log.w("UserMessagingPlatform", super.getMessage(), super.getCause());
        }
        return new e1_2(this.errorCode, super.getMessage(), 1);
    }

    @Override
    public final String getMessage() {
        return super.getMessage();
    }
}

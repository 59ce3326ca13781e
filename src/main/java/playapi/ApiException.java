/*
 * Checked exception wrapping a Status, with a message built from two of its fields.
 */
package playapi;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    @Deprecated
    public final Status status;

    public ApiException(Status status) {
        super(status.q + ": " + (status.r == null ? "" : status.r));
        this.status = status;
    }
}

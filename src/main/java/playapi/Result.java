/*
 * Contract for objects that report their outcome as a Status.
 */
package playapi;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}

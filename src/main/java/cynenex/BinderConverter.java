/*
 * Turns a raw IBinder into a typed object for its callers.
 */
package cynenex;

import android.os.IBinder;

public interface BinderConverter {
    Object convert(IBinder binder);
}

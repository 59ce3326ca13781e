package app.measurement;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import java.util.List;
import java.util.Objects;

import m6.b1_2;
import m6.h1_2;
import m6.l1_2;
import m6.p1_2;

import q6.g4_2;

public class MeasurementEventManager{
    public final p1_2 delegate;

    /**
     * Listener for measurement events.
     */
    public interface OnEventListener extends g4_2{}


    public MeasurementEventManager(p1_2 delegate){


        this.delegate = delegate;
    }

    /**
     * Each listener is registered only once: a duplicate, found by equals, is logged and ignored.
     * The scan and the add hold the same lock, so two threads cannot both add one listener.
     */
    public void addEventListener(OnEventListener listener){
        p1_2 sdk = delegate;
        Objects.requireNonNull(sdk);
        List<Pair<g4_2, l1_2>> listeners = sdk.c;
        l1_2 wrapper;
        synchronized (listeners) {
            for (int i = 0; i < sdk.c.size(); i++) {
                if (listener.equals(sdk.c.get(i).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new l1_2(listener);
            sdk.c.add(new Pair(listener, wrapper));
        }
        // With g set, registration is tried on the calling thread. Any listed exception falls
        // through to the executor, and a null g goes straight there.
        if (sdk.g != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                sdk.g.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Fall back to registering on the SDK's executor
        b1_2 registration = new b1_2(sdk, wrapper);
        // The same wrapper that was added to the list is handed to the task, so the list entry
        // stays valid on either path.
        sdk.a.execute(registration);



    }
    /**
     * Sets a user property through the SDK's executor.
     *
     * @param origin the origin of the property
     * @param name name of the user property to be set
     * @param value value of the user property
     */
    public void setUserProperty(String origin, String name, Object value) {
        p1_2 sdk = delegate;
        Objects.requireNonNull(sdk);
        h1_2 task = new h1_2(sdk, origin, name, value, true);
        sdk.a.execute(task);
    }
}

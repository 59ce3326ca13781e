/*
 * Receiving-side binder that registers itself under a descriptor and passes every incoming
 * transaction to dispatchTransact, which subclasses override.
 */
package cynenex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
  public BinderStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
    // The base version throws NullPointerException, so a subclass must override it before user
    // transactions arrive.
    throw null;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above the user range are handled by the framework first.
    if (code <= LAST_CALL_TRANSACTION) {
      // enforceInterface checks the descriptor token the caller wrote first and throws
      // SecurityException on a mismatch.
      data.enforceInterface(getInterfaceDescriptor());
    } else {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    }

    // Framework codes that the base Binder did not handle also end up here.
    return this.dispatchTransact(code, data, reply, flags);
  }
}

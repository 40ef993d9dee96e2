/*
 * Base Binder that is also its own IInterface. Incoming calls pass through onTransact, which
 * either checks the interface token or lets Binder answer system codes first. The call then goes
 * to the subclass's handleTransaction.
 */
package ads.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceBinder extends Binder implements IInterface {
   public InterfaceBinder(String descriptor) {
      // Registering itself makes queryLocalInterface return this object for in-process callers,
      // and it sets the descriptor that onTransact enforces.
      this.attachInterface(this, descriptor);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder first.
      if (code <= IBinder.LAST_CALL_TRANSACTION) {
         // A caller whose token does not match the descriptor is rejected here, before
         // handleTransaction sees any data.
         data.enforceInterface(this.getInterfaceDescriptor());
      } else if (super.onTransact(code, data, reply, flags)) {
         return true;
      }

      return this.handleTransaction(code, data, reply);
   }
}

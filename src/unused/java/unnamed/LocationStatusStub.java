/*
 * Binder stub for ILocationStatusCallback. On transaction code 1 it reads a Status and then a
 * Location from the parcel, and passes both with the stored callback to StatusResults.deliver.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class LocationStatusStub extends BinderStubBase {
   public final LocationResultSink callback;

   public LocationStatusStub(LocationResultSink callback) {
      super("com.google.android.gms.location.internal.ILocationStatusCallback", 7);
      this.callback = callback;
   }

   @Override
   public final boolean onTransact(Parcel data, int code) {
      // Any other transaction code is reported as unhandled by returning false.
      if (code != 1) {
         return false;
      } else {
         // The parcel is read in sequence, so Status must be read before Location to match the
         // order it was written in.
         Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
         Location location = (Location) ParcelReader.readTyped(data, Location.CREATOR);
         ParcelReader.ensureFullyRead(data);
         StatusResults.deliver(status, location, callback);
         return true;
      }
   }
}

/*
 * One Parcelable creator serves four saved-state types, chosen by kind. Kind 0 gives the shared
 * StateSnapshot.EMPTY, 1 gives ViewSavedState, 2 gives WidgetSavedState, and any other value gives
 * LayoutSavedState. Both createFromParcel overloads and newArray switch on the same kind, so the
 * array type matches the objects created. The overload without a loader passes a null ClassLoader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MultiParcelCreator implements Parcelable.ClassLoaderCreator {
   public final int kind;

   public MultiParcelCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel source, ClassLoader classLoader) {
      switch(this.kind) {
      case 0:
         EmptySnapshot snapshot;
         // Kind 0 reads one nested parcelable that must be null. The result is then the shared
         // EMPTY instance, not a new object.
         if (source.readParcelable(classLoader) == null) {
            snapshot = StateSnapshot.EMPTY;
         } else {
            // A non-null nested state goes to Errors.fail; if that call returns, the result is
            // null.
            Errors.fail("superState must be null");
            snapshot = null;
         }

         return snapshot;
      case 1:
         return new ViewSavedState(source, classLoader);
      case 2:
         return new WidgetSavedState(source, classLoader);
      default:
         return new LayoutSavedState(source, classLoader);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch(this.kind) {
      case 0:
         return new StateSnapshot[size];
      case 1:
         return new ViewSavedState[size];
      case 2:
         return new WidgetSavedState[size];
      default:
         return new LayoutSavedState[size];
      }
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      switch(this.kind) {
      case 0:
         EmptySnapshot snapshot = null;
         // A null ClassLoader makes readParcelable fall back to the framework's default loader.
         if (source.readParcelable((ClassLoader)null) == null) {
            snapshot = StateSnapshot.EMPTY;
         } else {
            Errors.fail("superState must be null");
         }

         return snapshot;
      case 1:
         return new ViewSavedState(source, (ClassLoader)null);
      case 2:
         return new WidgetSavedState(source, (ClassLoader)null);
      default:
         return new LayoutSavedState(source, (ClassLoader)null);
      }
   }
}

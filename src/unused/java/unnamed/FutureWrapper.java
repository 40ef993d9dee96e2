/*
 * Future whose blocking get calls delegate to FutureBase's wait helpers and whose cancellation is
 * read from the stored value.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class FutureWrapper extends FutureBase {

   @Override
   public final Object get() throws InterruptedException {
      return this.awaitValue();
   }

   @Override
   public final boolean isCancelled() {
      // Only a stored CancelledMarker counts as cancelled; null or a real result does not.
      return this.value instanceof CancelledMarker;
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
      return this.awaitValueWithTimeout(timeout, unit);
   }
}

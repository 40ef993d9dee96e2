/*
 * Defers a call on an su2 source: type 0 runs source.d(), any other type runs source.a(), and the
 * result is returned.
 */
package ads.internal;

import ads_mobile_sdk.su2;

import java.util.concurrent.Callable;

public final class ThunkCallable implements Callable {
   public final int type;
   public final su2 source;

   public ThunkCallable(su2 source, int type) {
      this.type = type;
      this.source = source;
   }

   @Override
   public final Object call() {
      int type = this.type;
      return type != 0?this.source.a():this.source.d();
   }
}

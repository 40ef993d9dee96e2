/*
 * Async transform that hands its input to a y92 source and returns the future it produces. Type 0
 * casts the input to n93 and calls a, type 1 casts it to Boolean and calls a, and any other type
 * calls b with a Boolean.
 */
package ads.internal;

import ads_mobile_sdk.n93;
import ads_mobile_sdk.y92;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncTransform;

public final class FutureTransformer implements AsyncTransform {
   public final int type;
   public final y92 source;

   public FutureTransformer(y92 source, int type) {
      this.type = type;
      this.source = source;
   }

   @Override
   public final ListenableFuture apply(Object input) {
      int type = this.type;
      ListenableFuture future;
      if(type != 0) {
         if(type != 1) {
            future = this.source.b((Boolean)input);
         } else {
            future = this.source.a((Boolean)input);
         }
      } else {
         future = this.source.a((n93)input);
      }

      return future;
   }
}

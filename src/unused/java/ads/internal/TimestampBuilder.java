/*
 * Builder over a qb message whose setter stores a timestamp and sets bit 524288 in the first
 * presence mask.
 */
package ads.internal;

import ads_mobile_sdk.pp0;
import ads_mobile_sdk.qb;
import ads_mobile_sdk.rp0;

public final class TimestampBuilder extends pp0 {
   public TimestampBuilder(rp0 prototype) {
      super(prototype);
   }

   public final void setTimestamp(long timestamp) {
      this.b();
      qb message = (qb)this.b_4;
      qb.D(message, qb.o(message) | 524288);
      qb.c0(message, timestamp);
   }
}

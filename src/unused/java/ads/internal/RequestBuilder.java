/*
 * Builder over a wb message with setters for two qo values, each of which marks its field present
 * in a shared bitmask before storing the value.
 */
package ads.internal;

import ads_mobile_sdk.pp0;
import ads_mobile_sdk.qo;
import ads_mobile_sdk.rp0;
import ads_mobile_sdk.wb;

public final class RequestBuilder extends pp0 {
   public RequestBuilder(rp0 prototype) {
      super(prototype);
   }

   public final void setPrimary(qo value) {
      this.b();
      wb message = (wb)this.b_4;
      message.getClass();
      // A null value throws NullPointerException here, before the mask or the message is changed.
      value.getClass();
      // Bit 8 flags the primary field and setSecondary uses bit 4, so setting both leaves a mask
      // value of 12.
      wb.p(message, wb.o(message) | 8);
      wb.q(message, value);
   }

   public final void setSecondary(qo value) {
      this.b();
      wb message = (wb)this.b_4;
      message.getClass();
      value.getClass();
      wb.p(message, wb.o(message) | 4);
      wb.r(message, value);
   }
}

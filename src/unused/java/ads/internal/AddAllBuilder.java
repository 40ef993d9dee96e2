/*
 * Builder over a w8 message whose addAll appends a set of values to the message's list, first
 * swapping in a mutable copy when needed.
 */
package ads.internal;

import ads_mobile_sdk.pp0;
import ads_mobile_sdk.rp0;
import ads_mobile_sdk.w8;

import java.util.Set;

public final class AddAllBuilder extends pp0 {
   public AddAllBuilder(rp0 prototype) {
      super(prototype);
   }

   public final void addAll(Set values) {
      this.b();
      w8 message = (w8)this.b_4;
      ProtoList list = w8.o(message);
      // Copy the list first if it is not mutable yet.
      if (!((ads_mobile_sdk.j)list).a) {
         w8.p(message, GeneratedMessages.mutableCopy(list));
      }

      // The list is fetched again because the step above may have replaced it with the copy, so
      // the values go into the list the message now holds.
      MessageHelpers.addAll(values, w8.o(message));
   }
}

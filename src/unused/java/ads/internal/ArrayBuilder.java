/*
 * Builder over an rp0 prototype with no members beyond what pp0 supplies.
 */
package ads.internal;

import ads_mobile_sdk.pp0;
import ads_mobile_sdk.rp0;

public final class ArrayBuilder extends pp0 {
   public ArrayBuilder(rp0 prototype) {
      super(prototype);
   }
}

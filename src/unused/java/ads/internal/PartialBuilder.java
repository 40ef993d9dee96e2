/*
 * Builder over an rp0 prototype that adds nothing to what pp0 provides.
 */
package ads.internal;

import ads_mobile_sdk.pp0;
import ads_mobile_sdk.rp0;

public final class PartialBuilder extends pp0 {
   public PartialBuilder(rp0 prototype) {
      super(prototype);
   }
}

/*
 * Builder over an rp0 prototype that relies entirely on pp0's behaviour.
 */
package ads.internal;

import ads_mobile_sdk.pp0;
import ads_mobile_sdk.rp0;

public final class OptionsBuilder extends pp0 {
   public OptionsBuilder(rp0 prototype) {
      super(prototype);
   }
}

/*
 * Wraps a map by handing it straight to the qd1 constructor, adding no behaviour.
 */
package ads.internal;

import ads_mobile_sdk.qd1;

import java.util.Map;

public final class ReadOnlyMapWrapper extends qd1 {
   public ReadOnlyMapWrapper(Map map) {
      super(map);
   }
}

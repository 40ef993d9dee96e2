/*
 * Wraps a map by passing it unchanged to the qd1 constructor.
 */
package ads.internal;

import ads_mobile_sdk.qd1;

import java.util.Map;

public final class MutableMapWrapper extends qd1 {
   public MutableMapWrapper(Map map) {
      super(map);
   }
}

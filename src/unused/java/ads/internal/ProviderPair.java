/*
 * Exposes two providers, a g11 and an xc2, through separate getters.
 */
package ads.internal;

import ads_mobile_sdk.g11;
import ads_mobile_sdk.xc2;

public interface ProviderPair {
   g11 getFirstProvider();

   xc2 getSecondProvider();
}

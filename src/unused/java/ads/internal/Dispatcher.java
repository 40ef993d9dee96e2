/*
 * Offers one dispatch entry point, overloaded by input type, covering a payload, several SDK value
 * types and a boolean, and each overload returns an untyped result. The separate dispatchNegated
 * method keeps a second boolean path apart from dispatch(boolean).
 */
package ads.internal;

import ads_mobile_sdk.eg2;
import ads_mobile_sdk.g11;
import ads_mobile_sdk.j6;
import ads_mobile_sdk.ka1;
import ads_mobile_sdk.kf2;
import ads_mobile_sdk.lj2;

import payload.Payload;

public interface Dispatcher {
   Object dispatch(Payload payload);

   Object dispatch(eg2 value);

   Object dispatch(g11 value);

   Object dispatch(j6 value);

   Object dispatch(ka1 value);

   Object dispatch(kf2 value);

   Object dispatch(lj2 value);

   Object dispatch(boolean flag);

   Object dispatchNegated(boolean flag);
}

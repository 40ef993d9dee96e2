/*
 * ul1 subclass built from a primary resolver, a fallback resolver and a mapper, all passed
 * straight to the parent.
 */
package ads.internal;

import ads_mobile_sdk.ul1;

import lambdas.Mapper;

public final class DualResolver extends ul1 {
   public DualResolver(Resolver primary, Resolver fallback, Mapper mapper) {
      super(primary, fallback, mapper);
   }
}

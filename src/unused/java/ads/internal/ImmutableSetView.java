/*
 * Exposes a collection as a Set by passing it to the s83 constructor.
 */
package ads.internal;

import ads_mobile_sdk.s83;

import java.util.Collection;
import java.util.Set;

public final class ImmutableSetView extends s83 implements Set {
   public ImmutableSetView(Collection collection) {
      super(collection);
   }
}

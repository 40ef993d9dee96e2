/*
 * DelegateSource that simply keeps a final reference to an iz1 delegate.
 */
package ads.internal;

import ads_mobile_sdk.iz1;

public final class DelegatingHolder implements DelegateSource {
   public final iz1 delegate;

   public DelegatingHolder(iz1 delegate) {
      this.delegate = delegate;
   }
}

/*
 * z4 subclass that only forwards its message to the parent constructor.
 */
package ads.internal;

import ads_mobile_sdk.z4;

public final class ApiException extends z4 {
   public ApiException(String message) {
      super(message);
   }
}

/*
 * Ad handler built from a context, an ad environment and cn0 options, all passed directly to um.
 */
package ads.internal;

import ads_mobile_sdk.cn0;
import ads_mobile_sdk.um;

import android.content.Context;

public final class ContextualAdHandler extends um {
   public ContextualAdHandler(Context context, AdEnvironment environment, cn0 options) {
      super(context, environment, options);
   }
}

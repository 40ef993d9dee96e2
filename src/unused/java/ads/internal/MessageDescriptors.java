/*
 * Shared ag1 descriptor built once from a STRING kind, a MESSAGE kind and f7.p().
 */
package ads.internal;

import ads_mobile_sdk.ag1;
import ads_mobile_sdk.f7;
import ads_mobile_sdk.if3;

public abstract class MessageDescriptors {
   public static final ag1 messageDescriptor = new ag1(if3.STRING, if3.MESSAGE, f7.p());
}

/*
 * wi subclass that adds no members and inherits everything from wi.
 */
package ads.internal;

import ads_mobile_sdk.wi;

public final class DefaultConfig extends wi {
}

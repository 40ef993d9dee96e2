/*
 * Exposes the internal native ad object held by an implementing class.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

public interface NativeAdHolder {
    InternalNativeAd getNativeAd();
}

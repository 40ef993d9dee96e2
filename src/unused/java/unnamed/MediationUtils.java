/*
 * Turns a generic ad request and its configuration into the inputs a mediation adapter needs: the
 * banner size to request, the adapter's extras bundle, a string bundle of request parameters,
 * native ad options, and the maximum content rating. Each method works only from its own
 * arguments, and they share no state.
 */
package unnamed;

import android.os.Bundle;

import ads_mobile_sdk.iz0;
import ads_mobile_sdk.l2;
import ads_mobile_sdk.s2;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public abstract class MediationUtils {
    /**
     * When the flag is on (it defaults to true), a custom requested size wins. Otherwise the first
     * size in the ad config replaces the request, which is kept only if the config lists no sizes.
     * When the flag is off, the request is returned unchanged, even if it is null.
     */
    public static BannerAdSize resolveBannerSize(BannerAdSize requestedBannerSize, l2 adConfig, iz0 responseInfo) {
        if ((((Boolean) responseInfo.a("gads:use_ad_config_ad_size_for_banner_mediation:enabled", Boolean.TRUE, ads_mobile_sdk.is.a)).booleanValue())) {
            if ((requestedBannerSize != null) && requestedBannerSize.isCustom) {
                return requestedBannerSize;
            }
            s2 configuredSize = (s2) CollectionsUtil.firstOrNull(adConfig.g);
            return configuredSize != null ? new BannerAdSize(configuredSize.a, configuredSize.b) : requestedBannerSize;
        }
        return requestedBannerSize;
    }
    
    public static Bundle getMediationExtras(MediationConfig mediationConfig, MediationExtrasReceiver adapter) {
        // Extras are looked up by the adapter's fully qualified class name. A missing entry yields
        // a new empty bundle, so callers never receive null.
        Bundle bundle = (Bundle) mediationConfig.networkExtras.get(adapter.getClass().getName());
        return bundle == null ? new Bundle() : bundle;
    }
    
    public static Bundle toRequestBundle(AdRequestParameters adRequest) {
        Bundle bundle = new Bundle();
        // Entries whose content throws IllegalStateException are left out. The content rating is
        // removed afterwards, so it never appears in the bundle; getContentRating reads it from
        // the request instead.
        for (String names : (Iterable<String>) adRequest.entries.keySet()) {
            try {
                ads_mobile_sdk.pv1 defaultFormat = ads_mobile_sdk.pv1.a;
                String string = adRequest.get(names).getContent();
                bundle.putString(names, string);
            } catch (IllegalStateException unused) {
            }
        }
        bundle.remove("max_ad_content_rating");
        return bundle;
    }
    
    public static NativeAdOptions buildNativeAdOptions(NativeAdConfig adOptions) {
        int mediaAspectRatio;
        int adChoicesPlacement;
        VideoOptions videoOptions;
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        // Switch-table values 1 to 5 map to builder constants 0 to 4. For example, a table value
        // of 3 sets aspect ratio 2.
        switch (NativeAdOptionsMappings.$EnumSwitchMapping$0[adOptions.getMediaAspectRatio().ordinal()]) {
            case 1:
                mediaAspectRatio = 0;
                break;
            case 2:
                mediaAspectRatio = 1;
                break;
            case 3:
                mediaAspectRatio = 2;
                break;
            case 4:
                mediaAspectRatio = 3;
                break;
            case 5:
                mediaAspectRatio = 4;
                break;
            default:
                Exceptions.noWhenBranchMatched();
                return null;
        }
        builder.setMediaAspectRatio(mediaAspectRatio);
        // Table values 1 to 4 map to placements 0 to 3.
        switch (NativeAdOptionsMappings.$EnumSwitchMapping$1[adOptions.getAdChoicesPlacement().ordinal()]) {
            case 1:
                adChoicesPlacement = 0;
                break;
            case 2:
                adChoicesPlacement = 1;
                break;
            case 3:
                adChoicesPlacement = 2;
                break;
            case 4:
                adChoicesPlacement = 3;
                break;
            default:
                Exceptions.noWhenBranchMatched();
                return null;
        }
        builder.setAdChoicesPlacement(adChoicesPlacement);
        SwipeDirection swipeDirection = adOptions.getSwipeGestureDirection();
        // A null direction gives -1. Table values 1, 2, 3 and 4 map to 1, 2, 4 and 8, and anything
        // else, including -1, maps to 0; for example, value 3 passes 4.
        int i = swipeDirection == null ? -1 : NativeAdOptionsMappings.$EnumSwitchMapping$2[swipeDirection.ordinal()];
        builder.enableCustomClickGestureDirection(i != 1 ? i != 2 ? i != 3 ? i != 4 ? 0 : 8 : 4 : 2 : 1, adOptions.isTapsAllowed());
        builder.setRequestCustomMuteThisAd(adOptions.isCustomMuteThisAdRequested());
        VideoConfig videoConfig = adOptions.getVideoOptions();
        // Video options are set only when the config has them; otherwise the builder keeps its
        // default.
        if (videoConfig != null) {
            videoOptions = new VideoOptions.Builder().setStartMuted(videoConfig.startMuted)
                    .setClickToExpandRequested(videoConfig.clickToExpandRequested)
                    .setCustomControlsRequested(videoConfig.customControlsRequested).build();
        } else {
            videoOptions = null;
        }
        if (videoOptions != null) {
            builder.setVideoOptions(videoOptions);
        }
        return builder.build();
    }
    
    public static String getContentRating(AdRequestParameters adRequest, ContentRatingConfig contentRateMap) {
        // A rating in the request takes precedence over the configured setting.
        if (adRequest.entries.containsKey("max_ad_content_rating")) {
            ads_mobile_sdk.pv1 defaultFormat = ads_mobile_sdk.pv1.a;
            return adRequest.get("max_ad_content_rating").getContent();
        }
        return contentRateMap.settings.maxAdContentRating;
    }
}

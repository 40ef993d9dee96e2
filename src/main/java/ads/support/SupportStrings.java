/*
 * Holds a flat set of public static String constants for other code to read by class name: MIME
 * types, file extensions, map or database keys, SQL fragments, reflection names and error or log
 * texts. There are no methods, and no field is derived from another. Several values are partial
 * texts, such as prefixes, format strings and WHERE-clause pieces, that only become complete once
 * callers add their own arguments.
 */
package ads.support;

public class SupportStrings {
    public static String ac4MimeType = "audio/ac4";
    /**
     * The trailing space separates the prefix from the content-range value appended after it.
     */
    public static String invalidContentRangePrefix = "Invalid content range: ";
    public static String pollAdTraceName = "PreloadAdManager.pollAd";
    public static String backoffDelayDurationKey = "backoff_delay_duration";
    /**
     * The ^ and $ anchors make a regex match require the whole string: "ca-app-pub-", exactly 16
     * digits, a tilde, then exactly 10 digits. A single extra trailing character makes the match
     * fail.
     */
    public static String appIdPattern = "^ca-app-pub-[0-9]{16}~[0-9]{10}$";
    public static String adtsExtension = ".adts";
    public static String ipAddress = "203.0.113.1";
    public static String hevcMimeType = "video/hevc";
    public static String emptyText = "";
    public static String blankText = "";
    public static String activityKey = "activity";
    public static String advSeparator = " adv=";
    public static String maxAdsKey = "max_ads";
    public static String pathKey = "path";
    /**
     * Expects three integer arguments in position, limit, length order, for example
     * String.format(posLimitLenFormat, 2, 10, 4) gives "Pos: 2, limit: 10, len: 4".
     */
    public static String posLimitLenFormat = "Pos: %d, limit: %d, len: %d";
    /**
     * An SQLite ORDER BY value that returns rows with the largest rowid first.
     */
    public static String rowIdDescOrder = "rowid desc";
    public static String
            mapsSettingsDelegateName = "com.google.android.gms.maps.internal.IUiSettingsDelegate";
    public static String notificationKey = "KEY_NOTIFICATION";
    public static String
            videoGmsgHandlerTrace = "VideoMetaGmsgHandler.onGmsg";
    public static String h90Code = "H90";
    public static String closeParen = ")";
    public static String ccpaStatusKey = "ccpa_status";
    public static String
            thirdPartyAuthSuffix = ", thirdPartyAuthCallerId=null}";
    /**
     * Has one ? placeholder for the app id and ends with "NOT ", so a further condition must be
     * appended before the clause is valid SQL.
     */
    public static String
            appIdNotWhereClause = "app_id=? AND NOT ";
    public static String activityName = "activity";
    public static String storageUpgradeMessage = "Storage version upgraded. Previous, current version";
    public static String logBundleDisabledMessage = "Log and bundle disabled. package_name";
    public static String protoReflectionTypeError = "Wrong object type used with protocol message reflection.";
    public static String
            setAlpnProtocolsMethod = "setAlpnProtocols";
    public static String
            safeBrowsingWhitelistKey = "SAFE_BROWSING_WHITELIST";
    public static String isLiteSdkKey = "is_lite_sdk";
    public static String adapterVersionError = "Unexpected adapter version format: ";
    public static String
            opaqueValue = "AkswGwusnlvibekdTn6rp1TLruqBIpT26qUqw6ERX2GI+0q3NNodYWGNobvk/KA0";
    public static String nullPurchaseDataMessage = "Received a null purchase data.";
    public static String atomHeaderError = "Atom size less than header length (unsupported).";
    public static String inputMergerClassKey = "input_merger_class_name";
    public static String interstitialType = "INTERSTITIAL";
    public static String rowIdKey = "rowid";
    public static String nullInterfaceError = "Null interface";
    public static String requestStringPrefix = "Request{method=";
    public static String diskSizeKey = "disk_size";
    public static String outerThisFieldName = "this$0";
    /**
     * This is the name of an Android security provider, as passed to JCA lookups that take a
     * provider name.
     */
    public static String androidOpenSslProvider = "AndroidOpenSSL";
    public static String refreshIntervalKey = "refresh_interval";
    public static String isMutedError = "Unable to call isMuted on video controller.";
    public static String androidIdKey = "android_id";
    public static String pKey = "p";
    /**
     * The Java literal escapes the backslash, so the value is two characters, a backslash and the
     * letter n, not a line break.
     */
    public static String newlineEscape = "\\n";
    public static String
            interstitialPrecachePoolSizeKey = "gads:interstitial_precache_pool:size";
    public static String heifMimeType = "image/heif";
}

/*
 * Holds a flat set of public static String constants for other code to read by class name: log and
 * trace tags, map or bundle keys, error and log texts, MIME types, file extensions and message
 * fragments. There are no methods and no state beyond these fields, and no field depends on
 * another. Several values are fragments, such as prefixes, suffixes and separators, so callers
 * build full messages by joining them with their own values.
 */
package ads.constants;

/**
 * Has no constructor of its own and no instance members, so creating an instance gains nothing
 * over reading the fields through the class.
 */
public class CoreStrings {
     public static String serverConnectLabel = "SERVER_CONNECT";
     public static String unlinkedFileWriteError = "Could not write into unlinked file";
     public static String lnavLogTag = "l.na.v";
     public static String userAgentKey = "admob_user_agent";
     public static String creationTimestampKey = "creation_timestamp";
     public static String
            nativeAdNullMessage = "nativeAd must be not null";
     public static String deviceCodename = "heroqlte";
     /**
      * Starts with a comma and a space so it can be placed between two values, for example "a" +
      * originalSeparator + "b" gives "a, original: b".
      */
     public static String originalSeparator = ", original: ";
     public static String
            requesterType6Key = "requester_type_6";
     /**
      * Holds only the closing parenthesis, so the opening one must already be in the text it is
      * appended to.
      */
     public static String colonSeparator = "): ";
     public static String messageKey = "message";
     public static String literatureCategory = "LITERATURE";
     public static String sgtmScionUploadAction = "measurement.sgtm.client.scion_upload_action";
     public static String appKey = "app";
     public static String billingLibraryVersionKey = "playBillingLibraryVersion";
     public static String showtunesLabel = "Showtunes";
     public static String omidSessionLogSuccessFlag = "gads:omid_javascript_session_service_log_success:enabled";
     public static String brusselsLabel = "Brussels";
     /**
      * This is the MIME type string Android media APIs use for VP9 video.
      */
     public static String vp9MimeType = "video/x-vnd.on2.vp9";
     /**
      * This is the HTTP Expect header value that asks the server for an interim 100 response
      * before the request body is sent.
      */
     public static String continue100Expect = "100-continue";
     public static String otherCategory = "other";
     public static String touchSignalKey = "touch_signal";
     /**
      * Stored as text rather than an int, so it can only be compared with or joined to port
      * strings.
      */
     public static String httpsPort = "443";
     public static String thisNullLabel = "$this$null";
     public static String eventSuffixE = "_e";
     public static String eventCategoryKey = "eventCategory";
     public static String
            remoteDelegateCreateError = "Could not create remote NativeAdViewHolderDelegate.";
     public static String couponCategory = "coupon";
     public static String tagKey = "tag";
     public static String aviExtension = ".avi";
     public static String
            defaultEntryHolderName = "DefaultEntryHolder";
     public static String nullContextDbError = "Cannot provide null context for the database.";
     /**
      * Ends with "placement=", so the placement identifier is appended directly after it with no
      * space.
      */
     public static String fullscreenPlayError = "Can not play fullscreen ad. placement=";
     public static String
            frameHashTimeParseError = "Unable to parse frame hash target time number.";
     public static String
            backgroundInterstitialPolicy = "Interstitials that show when your app is in the background are a violation of AdMob policies and may lead to blocked ad serving. To learn more, visit  https://goo.gle/admob-interstitial-policies";
     /**
      * Opens with a closing quote and ends with an opening quote, so it sits between a quoted name
      * before it and a serial name after it, and the caller must add the final quote.
      */
     public static String serialNameSuffix = "' is required for type with serial name '";
     public static String
            rtbRewardedRendererName = "RtbRendererRewarded";
     public static String frSuffix = "_fr";
     public static String providedSignalsKey = "provided_signals";
     /**
      * The trailing space separates the prefix from the property name that follows it.
      */
     public static String lateinitPropertyPrefix = "lateinit property ";
     public static String
            typeInArrayName = "typeInArray";
     public static String batteryChargeTrackerName = "BatteryChrgTracker";
     public static String pcSuffix = "_pc";
     public static String uiThreadLoadingMessage = "Loading on UI thread";
}

/*
 * Collects unrelated message texts, keys, flag names and class or interface names as public static
 * String fields on one class with no behaviour. Every field is static and not final, so it is
 * shared across the program and can be reassigned. labelE2 holds the same text as
 * MeasurementKeys.labelE but is a distinct field, so changing one leaves the other as it is.
 */
package app.playservices.constants;

public class PlayServicesStrings {
    public static String fullScreenResizeMessage = "Cannot resize to a full-screen ad.";
    public static String vungleClientDelegate = "$vungleApiClient$delegate";
    public static String apiClientRequiredMessage = "GoogleApiClient parameter is required.";
    public static String sslDheDssCipherSuite = "SSL_DHE_DSS_WITH_DES_CBC_SHA";
    public static String adInspectorTestModeMessage = "Ad inspector cannot be opened because the device is not in test mode. See https://developers.google.com/admob/android/test-ads#enable_test_devices for more information.";
    public static String toKeyword = "to";
    public static String boolType = "BOOL";
    public static String shoegazeGenre = "Shoegaze";
    public static String placementIdKey = "placementID";
    public static String availabilityPackage = "com.google.android.gms.availability";
    public static String nullPointMessage = "point must not be null.";
    public static String labelE2 = "zze";
    /**
     * Begins with a comma and a space and opens a single quote that this string does not close, so
     * the closing quote has to come from whatever text follows it.
     */
    public static String prettyPrintIndentSuffix = ", prettyPrintIndent='";
    public static String fhcrcName = "FHCRC";
    public static String openvpnPrefix = "c_pie_openvpn.";
    /**
     * Begins with a period and a space and holds no placeholder, so the text placed before it
     * supplies the start of the sentence.
     */
    public static String typeAdapterMissingMessage = ". Forgot to register a type adapter?";
    public static String sourceExtensionKey = "sourceExtension";
    public static String ageTwentyOneToThirty = "TWENTY_ONE_TO_THIRTY_YEARS";
    public static String colorSandyBrown = "sandybrown";
    public static String onRewardedVideoStarted = "onRewardedVideoStarted";
    public static String kClassKey = "kClass";
    public static String customTabsSessionExtra = "android.support.customtabs.extra.SESSION";
    public static String italicStyle = "italic";
    public static String serializerName = "serializer";
    public static String appMeasurementServiceName = "com.google.android.gms.measurement.AppMeasurementService";
    /**
     * Ends with "#", so appending a counter forms a numbered name; for example, appending 3 gives
     * "AdWorker(SCION_TASK_EXECUTOR) #3".
     */
    public static String workerThreadPrefix = "AdWorker(SCION_TASK_EXECUTOR) #";
    public static String linkSstToSidFlag = "measurement.link_sst_to_sid";
    public static String gmaDiskName = "gmaDisk";
    public static String managementClientGroup = "management-client-group";
    public static String lastUsedDateKey = "last-used-date";
    public static String aviExtension = ".avi";
    public static String arrayBaseOffsetName = "arrayBaseOffset";
    public static String adOverlayName = "Ad overlay";
    public static String enumUnknownValue = "ENUM_UNKNOWN";
    public static String verticalOrientation = "VERTICAL";
    public static String aiidResetFixFlag = "measurement.service.consent.aiid_reset_fix";
    public static String inspectorInfoKey = "inspector_info";
    public static String dotSeparator = ".";
    public static String encoderName = "encoder";
    public static String googleAppIdKey = "google_app_id";
    public static String contentUrlKey = "contentUrl";
    /**
     * Ends with a space so the offending index can be concatenated; for example, "Unexpected index
     * " + 5 gives "Unexpected index 5".
     */
    public static String unexpectedIndexPrefix = "Unexpected index ";
    public static String chaCha20FipsMessage = "Can not use ChaCha20Poly1305 in FIPS-mode.";
    public static String versionTag = "v";
    public static String labelG = "zzg";
    public static String measurementServiceInterface = "com.google.android.gms.measurement.internal.IMeasurementService";
    /**
     * Ends with a space so the name of the target can follow directly, as with the other prefix
     * messages here.
     */
    public static String cannotInvokePrefix = "Cannot invoke ";
    public static String commaSeparator = ",";
    /**
     * The message states the accepted range itself: zero is allowed, and only negative sizes fall
     * outside it.
     */
    public static String negativeBufferSizeMessage = "bufferSize must be >= 0";
}

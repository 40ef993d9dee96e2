/*
 * Holds a set of text values as fields of one singleton, so callers read them by name instead of
 * repeating literals. @JvmField makes each field a plain public static field on the JVM, with no
 * getter, so Java and Kotlin code use it directly. Every field is a var, so any write changes the
 * value for all later readers.
 */
package app.config

object ConfigStrings {
    @JvmField var googleServicesName = "cn.google.services"
    /**
     * Starts with a space so it can follow another value directly, e.g. "X" plus this gives "X
     * encountered in config file. Aborting".
     */
    @JvmField var configAbortSuffix = """ encountered in config file. Aborting"""
    @JvmField var currentResultsKey = "current_results"
    @JvmField var udpProtocol = "udp"
    @JvmField var failureLoggingPayload = "FAILURE_LOGGING_PAYLOAD"
    @JvmField var invalidLegacyFlgExtra = "Extra is not a valid encoded LegacyFlgDestination"
    @JvmField var itemCategory4Key = "item_category4"
    @JvmField var emptyString = ""
    /**
     * Format template with one integer slot, e.g. String.format with 192 gives "invalid key size
     * 192; only 128-bit and 256-bit AES keys are supported".
     */
    @JvmField var invalidKeySizeMessage = "invalid key size %d; only 128-bit and 256-bit AES keys are supported"
    @JvmField var throwableCastMessage = "null cannot be cast to non-null type kotlin.Throwable"
    @JvmField var hideGreyTitleBarFlag = "gads:hide_grey_title_bar:enabled"
    @JvmField var workSpecName = "WorkSpec"
    /**
     * Ends with a space so a count can be appended, e.g. 3 gives "...found 3".
     */
    @JvmField var constArgumentsMessage = "CONST requires an even number of arguments, found "
    @JvmField var onAdLeftApplicationLog = "Adapter called onAdLeftApplication."
    @JvmField var horizontalDimension = "HORIZONTAL_DIMENSION"
    @JvmField var jsLanguage = "js"
    @JvmField var mayValue = "may"
    @JvmField var zeroOne = "01"
    @JvmField var placementIdKey = "placementId"
    @JvmField var oneValue = "1"
    @JvmField var apiClientNotConnected = "GoogleApiClient is not connected yet."
    @JvmField var readingPrefix = "Reading "
    @JvmField var transparencyRangeMessage = "Transparency must be in the range [0..1]"
    @JvmField var zzgKey = "zzg"
    @JvmField var rightAlignment = "RIGHT"
    @JvmField var nativeAssetsLoadingEnd = "NATIVE_ASSETS_LOADING_BASIC_END"
    @JvmField var cookieHeader = "Cookie"
    @JvmField var fastIfRadioAwake = "FAST_IF_RADIO_AWAKE"
    @JvmField var mainThreadMessage = "#008 Must be called on the main UI thread."
    @JvmField var zeroValue = "0"
    @JvmField var italyVpnConfig = "italy-pq-01-p.ovpn"
    @JvmField var createObjectOp = "CREATE_OBJECT"
    @JvmField var mgCode = "MG"
    @JvmField var rawEventsQueryError = "Data loss. Error querying raw events batch. appId"
    @JvmField var adTypesKey = "ad_types"
    @JvmField var kenyaVpnConfig = "kenya-th-01-p.ovpn"
    @JvmField var expectedAPrefix = "Expected a "
    @JvmField var sixToTenYears = "SIX_TO_TEN_YEARS"
    @JvmField var getValueName = "getValue"
    /**
     * Has the same text as placementIdKey but is a separate field, so reassigning one leaves the
     * other unchanged.
     */
    @JvmField var placementIdAlias = "placementId"
}

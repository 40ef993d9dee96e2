/*
 * Holds string literals as public static fields of one class with no methods, so callers read them
 * directly by class name, such as MeasurementKeys.resetPaidPath. The fields are not final, so an
 * assignment anywhere changes the value that every later reader gets. Fields here stay separate
 * from fields with the same text in other classes, so changing one leaves the others as they are.
 */
package app.measurement.constants;

public class MeasurementKeys {
    public static String marketReferrerGclidKey = "market_referrer_gclid";
    public static String resetPaidPath = "/resetPAID";
    public static String classPrefix = "Class ";
    /**
     * Ends with a space so a value can be appended directly; for example, appending 7 yields
     * "Skipped metadata with unknown key index: 7".
     */
    public static String unknownKeyIndexMessage = "Skipped metadata with unknown key index: ";
    public static String improvedRetryFlag = "measurement.rb.attribution.improved_retry";
    public static String port443 = "443";
    public static String colorGold = "gold";
    public static String keywordsParam = "KEYWORDS";
    public static String psytranceGenre = "Psytrance";
    public static String colorGoldenrod = "goldenrod";
    public static String allowOrientationChange = "allowOrientationChange";
    public static String parentPath = "/...";
    public static String extSeparator = ", ext=";
    public static String nullContextMessage = "Context must not be null";
    public static String displayValue = "display";
    /**
     * Names the standard Java system property whose value System.getProperty returns as the
     * default temporary-file directory.
     */
    public static String tmpDirProperty = "java.io.tmpdir";
    public static String sdkClassNameC = "zzC";
    /**
     * A format pattern with one %s slot; String.format with the argument "load" gives "load failed
     * because it threw an exception/error".
     */
    public static String failedWithExceptionFormat = "%s failed because it threw an exception/error";
    public static String webvttParserName = "WebvttCueParser";
    public static String rawDecoderName = "OMX.google.raw.decoder";
    public static String deviceTypeKey = "deviceType";
    public static String bitwiseAndOp = "BITWISE_AND";
    public static String radioButtonName = "RadioButton";
    public static String adFailureMessage = "A mediation adapter failed to show the ad.";
    public static String ageOverSeventyOneYears = "OVER_SEVENTY_ONE_YEARS";
    public static String greaterThanSymbol = ">";
    public static String backEventName = "backEvent";
    public static String stringToConvertKey = "stringToConvert";
    public static String labelE = "zze";
    public static String endpointKey = "endpoint";
    public static String labelM = "zzm";
    public static String l180Value = "L180";
    public static String nValue = "n";
    /**
     * Built by joining two literals, so the value is a newline, the text "property_filter {", and
     * another newline, with no closing brace.
     */
    public static String propertyFilterBlock = "\n" +
            "property_filter {\n";
    /**
     * Starts with a space, so it reads correctly only when appended after preceding text such as a
     * method name.
     */
    public static String nonNegativeIndexMessage = " expects only non-negative indices";
    public static String receiveContentName = "ReceiveContent";
    public static String keepAliveProperty = "kotlinx.coroutines.DefaultExecutor.keepAlive";
    public static String completeState = "complete";
    public static String labelD = "zzd";
    public static String emptyJsonObject = "{}";
    public static String normalizeResponseFlag = "google.afma.response.normalize";
    public static String deviceModelSc05g = "SC-05G";
    public static String gbraidClientFlag = "measurement.gbraid_campaign.gbraid.client";
    public static String sgsName = "sgs";
    public static String numberTooLargeMessage = "Number too large: ";
}

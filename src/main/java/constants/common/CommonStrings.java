/*
 * Gathers string literals of many kinds, including SQL statements, format patterns, error texts
 * and keys, as public static fields of one class with no methods. The fields are not final, so one
 * assignment changes what every reader sees. Several values repeat: nameParam and nameField both
 * hold "name", and port443 matches the field of that name in MeasurementKeys, yet each is its own
 * field.
 */
package constants.common;

public class CommonStrings {
    public static String tlsCryptOption = "tls-crypt";
    public static String interstitialType = "interstitial";
    public static String configExtension = "config_extension";
    public static String consentInfoKey = "consent_info";
    public static String signInCallbackError = "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.";
    public static String signInRequiredCode = "SIGN_IN_REQUIRED";
    public static String nameParam = "name";
    public static String schedulerThreadName = "Firebase Scheduler";
    public static String levelG1 = "G1";
    public static String publishImpressionEvent = "publishImpressionEvent";
    public static String ipAddress = "203.0.113.10";
    public static String measurementDeactivatedFlag = "measurementDeactivated";
    public static String microVideoTimestampKey = "GCamera:MicroVideoPresentationTimestampUs";
    public static String workProgressName = "WorkProgress";
    public static String emptyString = "";
    public static String normalPadded = " NORMAL ";
    public static String rtypeKey = "rtype";
    public static String nameField = "name";
    /**
     * Ends with a space so the offending number can follow; for example, appending NaN gives
     * "Numeric values must be finite, but was NaN".
     */
    public static String nonFiniteNumberMessage = "Numeric values must be finite, but was ";
    public static String udpName = "udp";
    public static String divTag = "div";
    public static String thisLabel = "<this>";
    public static String colorLavender = "lavender";
    public static String unknownVisibilityMessage = "Unknown visibility ";
    /**
     * Takes one integer through %d; String.format with 8 gives "Invalid tag size in bytes 8; must
     * be at least 10 bytes".
     */
    public static String invalidTagSizeMessage = "Invalid tag size in bytes %d; must be at least 10 bytes";
    /**
     * Has exactly one ? placeholder, so one value, the app id, must be bound before the statement
     * runs; every default_event_params row with that app_id is then deleted.
     */
    public static String deleteDefaultParamsSql = "delete from default_event_params where app_id=?";
    public static String errorEndpointMissingMessage = "The error logging endpoint was not provided in the config.";
    public static String toIndexMessage = "toIndex < fromIndex";
    /**
     * The composite primary key lets one event own many payload rows, one per sequence_num, while
     * a repeated (sequence_num, event_id) pair is rejected. ON DELETE CASCADE removes payload rows
     * when their events row is deleted, where foreign keys are enforced.
     */
    public static String createEventPayloadsSql = "CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL,FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE,PRIMARY KEY (sequence_num, event_id))";
    public static String rtbInterstitialRenderer = "RtbRendererInterstitial";
    public static String unknownFourCcMessage = "Unknown FourCC. Setting mimeType to video/x-unknown";
    public static String headersName = "headers";
    public static String nslName = "nsl";
    public static String unexpectedFloatValueMessage = "Unexpected special floating-point value ";
    public static String preloadAppOpenBufferFlag = "gads:preload_app_open_buffer_size:lower_bound";
    public static String activityName = "activity";
    public static String humourGenre = "Humour";
    public static String unsupportedStreamTypeMessage = "Found unsupported streamType fourCC: ";
    public static String levelP1 = "p1";
    public static String continuationStreamIdMessage = "TYPE_CONTINUATION streamId changed";
    public static String illegalValueTypeMessage = "Illegal value type ";
    public static String port443 = "443";
    public static String eventListenerName = "eventListener";
    public static String mainThreadRequiredMessage = "#008 Must be called on the main UI thread.";
}

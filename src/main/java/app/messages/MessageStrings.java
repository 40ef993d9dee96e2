/*
 * Holds a flat table of shared string constants: messages, map and JSON keys, type names, protocol
 * labels and file names. Other classes read them directly through static field access, with no
 * methods and no call order. Because each field is static and not final, a value reassigned at run
 * time is what every later reader sees.
 */
package app.messages;

public class MessageStrings {
    public static String remoteCallFailedMessage = "#007 Could not call remote method.";
    public static String formatLabel = "Format:";
    /**
     * Starts with a space and ends with a colon so it can be appended straight after another
     * value, followed by the flag itself.
     */
    public static String isAttachedLabel = " isAttached:";
    /**
     * Prefix only: the brace is left open, so whatever builds the full text must append the
     * version and the closing brace.
     */
    public static String handshakeTlsVersionPrefix = "Handshake{tlsVersion=";
    public static String serverIpAddress = "203.0.113.10";
    public static String uint32Type = "UINT32";
    public static String mvKey = "mv";
    /**
     * The sentence ends with a comma-separated list of three id names, so the matching values are
     * supplied by the caller after it, in that order.
     */
    public static String propertyFilterMessage = "Property filter had no property name. Audience definition ignored. appId, audienceId, filterId";
    public static String redValue = "red";
    public static String rsaRc4CipherSuite = "SSL_RSA_WITH_RC4_128_SHA";
    public static String tls13Version = "TLSv1.3";
    public static String sgtmNoProxyServiceName = "measurement.sgtm.no_proxy.service";
    public static String adRequestUrlKey = "adRequestUrl";
    public static String placementIdKey = "placementID";
    public static String gaEventIdKey = "ga_event_id";
    public static String sgtmUploadingMessage = "[sgtm] Uploading data from app. row_id";
    public static String buildClassSerialDescriptorParam = "$this$buildClassSerialDescriptor";
    /**
     * Ends with a colon and a space, so the sample size is appended directly after it.
     */
    public static String audioSampleSizeMismatchMessage = "Audio sample size mismatch. stsd sample size: ";
    public static String adNetStatusMacro = "@gw_adnetstatus@";
    /**
     * Begins with an ampersand, so it is appended to a URL that already has a query string, e.g.
     * "...?a=1" + "&retry=" + "2" gives "...?a=1&retry=2".
     */
    public static String retrySeparator = "&retry=";
    public static String csKey = "cs";
    /**
     * A bare file name rather than a path, so it is resolved against whatever directory the reader
     * uses; the same holds for usaUhVpnConfig.
     */
    public static String usaVpnConfig = "usa-frantech-05-p.ovpn";
    public static String flacLibraryName = "androidx.media3.decoder.flac.FlacLibrary";
    public static String appVolumeKey = "app_volume";
    public static String locationCallbackName = "com.google.android.gms.location.ILocationCallback";
    public static String sgtmClientUploadDisabledMessage = "[sgtm] Client upload is not enabled on the service side.";
    public static String storeKitPresentationErrorName = "STORE_KIT_PRESENTATION_ERROR";
    public static String itemCategory2Key = "item_category2";
    public static String adSourceNameKey = "ad_source_name";
    /**
     * A single tab character, used as a field separator when joining values on one line.
     */
    public static String tabSeparator = "\t";
    public static String audioChannelConstraintsMessage = "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.";
    public static String connectRetryMaxKey = "connect-retry-max";
    public static String deferredDeepLinkPersistMessage = "Failed to persist Deferred Deep Link. exception";
    /**
     * Opens a double quote that it does not close, so the host and the closing quote have to be
     * appended by the caller.
     */
    public static String invalidUrlHostPrefix = "Invalid URL host: \"";
    public static String ubyteTypeName = "kotlin.UByte";
    public static String apiConnectFailedMessage = "API failed to connect while resuming due to an unknown error.";
    public static String vpnListKey = "VPNList";
    public static String triggerUriStoreErrorMessage = "Error storing trigger URI. appId";
    public static String contextKey = "context";
    public static String codecProfileLevelPrefix = "codec.profileLevel, ";
    public static String textType = "TEXT";
    public static String appSetIdCreationTimeKey = "app_set_id_creation_time";
    public static String elementKey = "element";
    public static String useClientJarKey = "com.google.android.gms.ads.internal.overlay.useClientJar";
    public static String fullscreenMode = "FULLSCREEN";
    public static String usaUhVpnConfig = "usa-uh-01-p.ovpn";
}

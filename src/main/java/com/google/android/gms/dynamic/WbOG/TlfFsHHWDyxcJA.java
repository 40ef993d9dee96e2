/*
 * Stores another table of string constants: configuration keys, log and error messages, HTTP
 * header names, a SQL where clause and a color pattern. All of them are reached by static field
 * access, with no methods or call order. Some fields hold equal text, such as the two that each
 * hold a single closing parenthesis, so one name does not show whether another carries the same
 * value.
 */
package com.google.android.gms.dynamic.WbOG;

public class TlfFsHHWDyxcJA {
    public static String BTTzkxOfs = "gads:memory_signal_timeout_duration_in_ms";
    public static String BxwQsCioLBpI = "FragmentManager";
    public static String DJZmVCtvqWCcV = "Ignoring region with malformed origin: ";
    public static String EPHTg = "zzi";
    public static String EWkl = "android:menu:actionviewstates";
    public static String Eda = "MACRO_UP_Y";
    public static String FbJauloKZBn = "gads:register_receiver_options:enabled";
    public static String FqllXvvPc = "requires_battery_not_low";
    public static String GXbVfQ = "Infinity";
    public static String JZhhy = "gads:gma_attestation:click:query_param";
    public static String MjAYmETCV = "_ldl";
    /**
     * Ends with a bare word, so the caller appends the measured time after it.
     */
    public static String NauOlhDK = "Screen exposed for less than 1000 ms. Event not sent. time";
    public static String PNfvODyI = "Could not access creator.";
    public static String RoRp = "mem mapping ";
    public static String SKBQCsmhFKx = "Content-Type";
    public static String Tnq = "loadingStage";
    /**
     * The two sentences are joined without a space after the period, and the decoder's type name
     * is appended at the end.
     */
    public static String VHxYzJcQOdkm = "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ";
    public static String WEShRnQvWlFG = "Meditative";
    public static String WLhNQwZaAs = ")";
    public static String XYnZZAZBvkZ = "management-client";
    public static String XlnnoOg = "gaia_collection_enabled";
    public static String bBrwztFug = "";
    public static String bjHYWKKtkKiHNv = "BUG: empty/null token!";
    public static String cMmSAkYmRMGOC = "boolean";
    public static String cteB = "";
    public static String dZQZBjvLfIvr = "r";
    public static String fPOIg = "audio/true-hd";
    public static String fqEYciOmnqjMjD = "trigger_event_name";
    public static String iCUJ = "BE";
    public static String jKLVAuQ = "parallel_key";
    public static String jwTuVAZPrJV = " >= ";
    public static String kqpcFYKsGJSJ = ", sourceExtension=";
    public static String lxjCzMz = ")";
    public static String mdvwTkgqJQXy = "arrayBaseOffset";
    public static String mvrNzvjM = "value";
    public static String niSsj = "zzA";
    public static String oNXfOSjoHMAc = "context";
    /**
     * SQL where clause with three positional ? parameters bound in order: app id, trigger event
     * name, then a timestamp. A row matches only when it is inactive and the timestamp lies within
     * trigger_timeout of creation_timestamp in either direction. For example, with creation 1000
     * and timeout 50, timestamp 1040 matches but 1060 does not.
     */
    public static String oYjMqLtgSHy = "active=0 and app_id=? and trigger_event_name=? and abs(? - creation_timestamp) <= trigger_timeout";
    public static String qcstTC = "<this>";
    /**
     * Format string with one %d, meant for String.format with one integer argument, e.g. 404 gives
     * "Unexpected response code 404 received."
     */
    public static String quOtg = "Unexpected response code %d received.";
    public static String rwXGNuzJ = "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_neg_";
    public static String sVSc = "SIXTY_ONE_TO_SEVENTY_YEARS";
    public static String uQXEIPcCXDaUtbO = "MRAIDPresenter";
    public static String vBYdTXHtSYriPb = "HTML";
    /**
     * Anchored regex that accepts exactly rgba(r,g,b,a) with no spaces, capturing four groups of
     * one to three digits each; the range 0 to 255 is not enforced, so "rgba(999,0,0,1)" still
     * matches.
     */
    public static String vfIeHED = "^rgba\\((\\d{1,3}),(\\d{1,3}),(\\d{1,3}),(\\d{1,3})\\)$";
    public static String xUWftYJhHkjePPB = "Last-Modified";
}

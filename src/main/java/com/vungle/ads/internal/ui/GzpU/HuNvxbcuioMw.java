/*
 * Collects string constants for SQL statements, HTTP header names and values, log messages and
 * lookup keys, exposed as static fields with no methods, no shared state beyond the fields and no
 * required call order. Several values are fragments meant to be concatenated with other text
 * rather than used on their own.
 */
package com.vungle.ads.internal.ui.GzpU;

public class HuNvxbcuioMw {
    public static String AFtlAFGwgKsd = "trigger_content_update_delay";
    public static String CYOhhaoYAk = "Unable to find pkg=";
    public static String DfKfyH = "INIT_TO_SUCCESS_CALLBACK_DURATION_MS";
    public static String EGF = "admob";
    /**
     * Incomplete INSERT statement that ends inside an opened string literal, so the identity hash
     * and the closing "')" must be appended. The id is fixed at 42, and OR REPLACE makes repeated
     * runs overwrite that single row instead of adding rows.
     */
    public static String ELa = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '";
    public static String EgW = "Punk Rock";
    /**
     * A lone closing brace, appended to finish text that another fragment opened.
     */
    public static String FeBmhVSrfh = "}";
    public static String GcGWSCXlRPUuDf = "view";
    public static String GsSDXkRTy = "BOOL";
    public static String IzzOwYdhDuin = "forcing fallback to container DynamiteLoader impl";
    /**
     * Header name that pairs with the value held in xyHxePuxeUuzsl.
     */
    public static String KyBqOcrjwDujAA = "Transfer-Encoding";
    public static String LAAUkudgn = "This should never be called.";
    public static String Mfd = "auto";
    public static String NMTDtNRaNAOZWXJ = "No .so";
    public static String RmsBLzvsEQeX = "/shareSheet";
    public static String SPlSIxygza = ", tpat=";
    public static String TXpuEH = "connectionName";
    /**
     * Unique index over backend_name and priority, so inserting a second row with the same pair
     * into transport_contexts fails.
     */
    public static String UBsAusuHWDldevj = "CREATE UNIQUE INDEX contexts_backend_priority on transport_contexts(backend_name, priority)";
    public static String UeStzQXezKBW = "msg";
    public static String XeBvtI = "country";
    public static String YHGxgMU = "zzd";
    public static String aOILEVYMw = "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_RESULT_RECEIVER";
    public static String aTzpigNOcQmhGec = "banner";
    public static String bXklmwImhhYlHHr = "Failed to initialize MediaPlayer at ";
    public static String cAAizERqTfnW = "Error occurred while dispatching default position.";
    public static String cMOihf = "backend:";
    public static String cQbCghkZ = "X86";
    public static String cQhPFSXxNfUmi = "context";
    public static String cYC = " interpolator: ";
    /**
     * Port number kept as a string, so it has to be parsed before any numeric use.
     */
    public static String hLdNEujZbq = "443";
    public static String iIgldevY = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager";
    public static String ibLMptqFAwkqc = ".";
    public static String jKNu = "packageName";
    public static String kEtKpeXtHYS = "positionSelector";
    public static String kTrquABAydQ = "config_extension";
    public static String nwmoMbxNg = "zzp";
    public static String pQBrvwJLu = "headers";
    public static String psrslhGOmaRbn = "OMX.qti.audio.decoder.flac";
    public static String qvXByExtZafVOTp = "View can not be anchored to the the parent CoordinatorLayout";
    public static String rUiThD = "Failed to obtain a web view for the ad inspector";
    public static String tuKZaQRDdKiuCf = ".mp3";
    public static String uJaZNdUZ = "DESCENDING";
    public static String uRxKoU = "cipherSuite";
    /**
     * Opens a parenthesis that it does not close, so the caller appends the value and the closing
     * parenthesis.
     */
    public static String uVa = ", hasLinkUri(";
    public static String usIYZNpu = "Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.";
    public static String xXuHeZmHELuV = "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback";
    public static String xqvS = "rdid";
    public static String xyHxePuxeUuzsl = "chunked";
    public static String zNzWwg = "cenc";
}

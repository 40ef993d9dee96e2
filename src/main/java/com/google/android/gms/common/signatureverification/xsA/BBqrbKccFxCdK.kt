/*
 * Keeps a set of text values as mutable static fields of one singleton object. These include log
 * and error messages, flag keys, names and partial messages meant to be joined with other text.
 * @JvmField makes each one a plain public static field, set when the class is first initialized.
 * Because each is a var, any assignment replaces the value for every later reader in the process.
 */
package com.google.android.gms.common.signatureverification.xsA

object BBqrbKccFxCdK {
    @JvmField var AfIzedReDoPLsC = "FragmentManager"
    /**
     * A colon plus a trailing space, for joining a label and a value.
     */
    @JvmField var AsRdTMEhkM = ": "
    @JvmField var BPU = ")"
    @JvmField var BrUmH = "protocol"
    @JvmField var BsCZyEHY = "TLS_PSK_WITH_AES_256_CBC_SHA"
    @JvmField var BvGXPnzTJZjTVA = ". ErrorDomain: "
    @JvmField var CskJZlwIo = "Log and bundle not available. package_name"
    @JvmField var FFZ = "com.google.android.gms.ads.flag."
    @JvmField var FOmrnxgiWAIgW = "ipchange"
    @JvmField var FXYB = "203.0.113.1"
    @JvmField var FlbgekM = "parameters"
    @JvmField var IFOTtEzfSyDeM = "isReadyToPayRequestJson cannot be null!"
    @JvmField var IUs = "Logging Metric "
    @JvmField var IhcJXKMgA = "on_update"
    @JvmField var KEtNHwpiodd = "request_agent"
    @JvmField var LuWCHKVWZyShieE = " mPopExitAnim=#"
    @JvmField var MzkH = "Unable to create logging payload"
    @JvmField var PBMwHURMrjARMNs = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var PXsdAbuyt = "android.intent.action.SCREEN_OFF"
    @JvmField var SYczHHdrofbHU = "V_MPEG4/ISO/AP"
    @JvmField var SyCVy = "MQ"
    @JvmField var TMCd = "SFIXED64_LIST"
    @JvmField var UDrjglNBCyonNC = "Folk-Rock"
    @JvmField var UWef = "job"
    /**
     * Ends with a space so the depth can be appended, e.g. 24 gives "Unsupported little endian PCM
     * bit depth: 24".
     */
    @JvmField var WFBlMeU = "Unsupported little endian PCM bit depth: "
    @JvmField var WWLIVyR = "tms"
    @JvmField var ZhvjlLXW = "BoxParsers"
    @JvmField var avJ = "Athens"
    @JvmField var bSBMR = "443"
    @JvmField var bUfRUnBvFBQLHfs = "invalid salt size"
    @JvmField var bpjYSX = "ALPN callback dropped: HTTP/2 is disabled. Is alpn-boot on the boot class path?"
    /**
     * Opens a square bracket that this string does not close, so the closing text must come from
     * whatever is appended after it.
     */
    @JvmField var dOQM = "SUCCESS, result=["
    @JvmField var eWbhvnMFTuby = "gads:native:video_url_with_protocol"
    @JvmField var enqJXEsk = "gads:pact_navigation_event_to_request_channel"
    @JvmField var hoc = "sr"
    @JvmField var iGjw = "_nmtid"
    @JvmField var kenLSgFQfEeomQ = "gads:video_metric_reporting_sample_rate"
    @JvmField var kvVv = "zzd"
    @JvmField var lcneneFKe = "decoder"
    @JvmField var mlICtMTnz = "_nmid"
    @JvmField var nQZk = "admob_app_id"
    @JvmField var oUOQZiiuncBXgYh = "Unknown AesGcmParameters.Variant: "
    @JvmField var pDdmKnPKwlG = "Zero is not a valid field number."
    @JvmField var qakE = "google_app_measurement_enable"
    @JvmField var rEimyFxrTE = "BEGIN_TO_RENDER"
    @JvmField var rhaoYFvggchxNou = "n8+dbEkb8sSSkj8RrAZPAIBpRkB5kUln+00UVnn84X80gYgRIiK8WSxHPJEqxXHc"
    @JvmField var tZjM = "sdk_ttl_ms"
    @JvmField var uumtcFzQtowVba = "it"
    @JvmField var vklimovTUSHB = "padding"
    @JvmField var wamdqLhZuJdENd = "initial_backoff_ms"
    @JvmField var wwtLKJ = "Error deleting over the limit events. appId"
    /**
     * Starts with a slash, so it can be appended to a path without adding a separator.
     */
    @JvmField var xXWVbPnEp = "/close"
    @JvmField var yJQ = "Wrong ID set for key with ID requirement"
    @JvmField var zDD = "zh-nan"
    @JvmField var zGOjxFuUR = "placementType"
}

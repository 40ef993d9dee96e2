/*
 * Stores another set of text values as reassignable public static fields of a singleton object.
 * These include interface names, flag keys, format templates, a query and message fragments. Each
 * field is a var exposed through @JvmField with no accessor, so readers get whatever value was
 * last assigned.
 */
package com.google.android.gms.wallet.contract.gy

object JNhkIMyhe {
    @JvmField var AaTTWWKrfFx = "semanticAction"
    @JvmField var CIlji = "gads:lock_screen_webviews:enabled"
    @JvmField var CkSbPzh = "Method is not found"
    @JvmField var DNu = "WF"
    @JvmField var DXrZe = "limited_ad_tracking"
    /**
     * Counts rows using one ? placeholder, so it must be run with exactly one bound argument for
     * app_id.
     */
    @JvmField var EsHwIfeXUMv = "SELECT COUNT(1) FROM conditional_properties WHERE app_id=?"
    @JvmField var GvilqrNSFxp = "<this>"
    @JvmField var HDwgysfcFnEMqS = "asv"
    @JvmField var HqNisofbdMEfxvJ = "Valid consent values are 'granted', 'denied'"
    @JvmField var JMZarGL = "null cannot be cast to non-null type java.security.cert.X509Certificate"
    /**
     * Starts with a comma and ends with "=", so it sits between earlier text and a value appended
     * after it.
     */
    @JvmField var JqBlVWxCJQ = ", toX="
    @JvmField var KLUijNEfzz = "LAUNCH_SAFARI_REQUEST"
    @JvmField var KgPKJXRpwuJ = "UMP_CoMoAdStoragePurposeConsentStatus"
    @JvmField var MEHZNd = "last-used-date"
    @JvmField var MSkprwPv = "init_without_write"
    @JvmField var NdDtkZeLYXiIxuu = "pause"
    @JvmField var OcdqJiZ = "zzf"
    @JvmField var PlHEH = "ContentInfoCompat{"
    @JvmField var RryI = "443"
    @JvmField var SgQJdYTEjE = "com.android.vending"
    @JvmField var TcwemeQRIPtoSvy = "Char sequence is empty."
    /**
     * Takes two %s arguments, e.g. "[1,5]" and "[3,8]" give "...but found [1,5] overlapping
     * [3,8]".
     */
    @JvmField var TjxXNQPKeVnvQ = "Overlapping ranges not permitted but found %s overlapping %s"
    @JvmField var UtGcx = "PRECISE"
    @JvmField var ZROdCEUc = "; END"
    @JvmField var aJMwRolPdC = "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator"
    @JvmField var bXPMjLi = "cmn"
    @JvmField var chcw = "Allowed card networks must be non-empty! You can set it through addAllowedCardNetwork() or addAllowedCardNetworks() in the CardRequirements Builder."
    @JvmField var cnNDptMhr = "routeDatabase"
    @JvmField var cyQhVYIJ = "com.google.android.gms.dynamic.IFragmentWrapper"
    @JvmField var fFChwcOLLa = "CONSUME_ASYNC"
    @JvmField var gBVuvCFrYzv = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate"
    @JvmField var hxL = "INCENTIVIZED_BODY_TEXT"
    @JvmField var krxFtABXBF = "CHANGE_SERVER"
    @JvmField var oawziIAmT = "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator"
    @JvmField var sDw = "ClientInfo{clientType="
    @JvmField var wgJo = "STRING"
    @JvmField var xkKhFS = "Tel Aviv"
    @JvmField var xoWGDoHGNuWBzq = "#007 Could not call remote method."
    /**
     * Has one %s slot, and String.format called without an argument for it throws
     * MissingFormatArgumentException.
     */
    @JvmField var zOEigHYBecJ = "Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead."
}

package core;

import android.content.Context;

import bbv.avdev.bbvpn.BBVActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

import unnamed.StatusRunnable;
import unnamed.VpnServer;
import unnamed.VpnState;

/**
 * Shared static state of the app: stored settings, the chosen server, the Xray connection flags and
 * the subscription prices. Every screen and receiver reads the same fields.
 */
public final class XrayState {
    public static final String SHARED_PREF_NAME = "bbvpn_settings";

    // Packages that bypass the tunnel, stored under R.string.SP_TUNNELED_APPS.
    public static HashSet<String> excludedApps = new HashSet<>();
    // The app list shows excludedApps as switched off.
    public static boolean excludeSelectedApps = true;

    public static LinkedList earlyServers = new LinkedList();
    public static VpnServer currentServer;
    public static boolean userChangedServer;
    public static boolean scrollOnOpen;
    public static boolean vpnStarting;
    public static boolean promoEnabled;

    // Plan id to ProductDetails.PricingPhase, filled from the billing client.
    public static HashMap planPrices = new HashMap();
    public static String monthlyPlanId = "bbvpn_monthly";
    public static String yearlyPlanId = "bbvpn_yearly";

    // Delay before a scheduled connection retry.
    public static long actionDelayMs = 3000L;
    public static boolean actionPending;

    public static volatile boolean connected;
    public static BBVActivity activity;
    public static StatusRunnable statusRunnable;

    /**
     * "udp" (WireGuard) or "tcp" (Xray); tcp until the user picks one in Settings.
     */
    public static String getConnectionProtocol(Context context) {
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString("connection_protocol", "tcp");
    }

    /**
     * Same status as VpnState.setStatus, with the name first.
     */
    public static void update(String name, int resId, int code, String msg) {
        VpnState.setStatus(resId, code, name, msg);
    }
}

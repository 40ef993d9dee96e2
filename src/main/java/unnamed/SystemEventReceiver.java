/*
 * Turns status broadcasts from the WireGuard and Xray back ends into updates of the shared
 * VpnState fields and of each back end's connected flag. Each instance serves one source, picked
 * by the type given to its constructor. onReceive hands the intent to a static handler that checks
 * the action, maps the status string to a numeric code and name, and records them through
 * VpnState.setStatus. The handler may then post the back end's status runnable and a
 * StatusNotifier to the main looper, so that work runs on the main thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import bbv.avdev.bbvpn.BBVActivity;
import bbv.avdev.bbvpn.R;

import core.XrayState;

import wireguard.WireGuardStatus;



/**
 * One receiver class for two sources chosen by type: 0 WireGuard status, 1 Xray status.
 */
public final class SystemEventReceiver extends BroadcastReceiver {
    /**
     * Picks the handler in onReceive: 0 for WireGuard, 1 for Xray; any other value makes the
     * receiver ignore every broadcast.
     */
    public final int type;

    public SystemEventReceiver(int type) {
        this.type = type;
    }

    /**
     * Returns without effect for another action or a missing wg_status extra; a missing wg_res_id
     * falls back to the disconnected string.
     */
    public static void handleWireguardStatus(Intent intent) {
        int postStatus;
        if ("bbv.avdev.bbvpn.wireguard.STATUS".equals(intent.getAction())) {
            String status = intent.getStringExtra("wg_status");
            String message = intent.getStringExtra("wg_message");
            int resId = intent.getIntExtra("wg_res_id", R.string.state_vpn_disconnected);
            String serverIp = intent.getStringExtra("wg_server_ip");
            if (status == null) {
                return;
            }
            // 65535 stays for any status other than the three known strings and leads to code 6
            // with the name NOPROCESS.
            char statusKind = 65535;
            int code = 0;
            String statusName = "NOPROCESS";
            if (status.equals("CONNECTING")) {
                statusKind = 1;
            } else if (status.equals("CONNECTED")) {
                statusKind = 2;
            } else if (status.equals("CONNECTION_ERROR")) {
                statusKind = 3;
            }
            // Example: CONNECTING with an empty server IP keeps the previous VpnState.serverIp,
            // sets protocol udp, records code 4 named WAIT, and posts the status runnable but no
            // notifier.
            if (statusKind == 1) {
                if (serverIp != null && !serverIp.isEmpty()) {
                    VpnState.serverIp = serverIp;
                }
                VpnState.protocol = "udp";
                postStatus = 1;
                statusName = "WAIT";
                code = 4;
            } else if (statusKind != 2) {
                // Errors and unknown statuses both clear the server IP and the connected flag;
                // only CONNECTION_ERROR gets code 7 and the name DISCONNECTED.
                if (statusKind != 3) {
                    WireGuardStatus.connected = false;
                    VpnState.serverIp = "";
                    code = 6;
                } else {
                    WireGuardStatus.connected = false;
                    VpnState.serverIp = "";
                    code = 7;
                    statusName = "DISCONNECTED";
                }
                postStatus = 0;
            } else {
                WireGuardStatus.connected = true;
                if (serverIp != null && !serverIp.isEmpty()) {
                    VpnState.serverIp = serverIp;
                }
                VpnState.protocol = "udp";
                statusName = "CONNECTED";
                postStatus = 1;
                code = 1;
            }
            VpnState.setStatus(resId, code, statusName, message);
            // Only codes 4 and 1 post the status runnable; both posts share the main looper's
            // queue and run in posting order, runnable first.
            if (postStatus != 0) {
                StatusRunnable statusRunnable = WireGuardStatus.statusRunnable;
                if (statusRunnable != null) {
                    new Handler(Looper.getMainLooper()).post(statusRunnable);
                }
            }
            // The notifier is posted for codes 1, 6 and 7 but never while connecting (code 4); its
            // last argument is 0 here and 1 in the Xray handler.
            if (code == 1 || code == 6 || code == 7) {
                BBVActivity activity = WireGuardStatus.activity;
                if (activity != null) {
                    new Handler(Looper.getMainLooper()).post(new StatusNotifier(activity, resId, 0));
                }
            }
        }
    }

    /**
     * Follows the WireGuard handler step for step, but reads xray_ extras, updates XrayState and
     * sets protocol tcp.
     */
    public static void handleXrayStatus(Intent intent) {
        int code;
        boolean postStatus = true;
        if ("bbv.avdev.bbvpn.xray.STATUS".equals(intent.getAction())) {
            String status = intent.getStringExtra("xray_status");
            String message = intent.getStringExtra("xray_message");
            int resId = intent.getIntExtra("xray_res_id", R.string.state_vpn_disconnected);
            String serverIp = intent.getStringExtra("xray_server_ip");
            if (status == null) {
                return;
            }
            char statusKind = 65535;
            String statusName = "NOPROCESS";
            if (status.equals("CONNECTING")) {
                statusKind = 1;
            } else if (status.equals("CONNECTED")) {
                statusKind = 2;
            } else if (status.equals("CONNECTION_ERROR")) {
                statusKind = 3;
            }
            if (statusKind == 1) {
                if (serverIp != null && !serverIp.isEmpty()) {
                    VpnState.serverIp = serverIp;
                }
                VpnState.protocol = "tcp";
                statusName = "WAIT";
                code = 4;
            } else if (statusKind != 2) {
                if (statusKind != 3) {
                    XrayState.connected = false;
                    VpnState.serverIp = "";
                    code = 6;
                } else {
                    XrayState.connected = false;
                    VpnState.serverIp = "";
                    code = 7;
                    statusName = "DISCONNECTED";
                }
                postStatus = false;
            } else {
                XrayState.connected = true;
                if (serverIp != null && !serverIp.isEmpty()) {
                    VpnState.serverIp = serverIp;
                }
                VpnState.protocol = "tcp";
                code = 1;
                statusName = "CONNECTED";
            }
            VpnState.setStatus(resId, code, statusName, message);
            // Here the notifier is posted before the status runnable, so for code 1 it runs first
            // on the main thread.
            if (code == 1 || code == 6 || code == 7) {
                BBVActivity activity = XrayState.activity;
                if (activity != null) {
                    new Handler(Looper.getMainLooper()).post(new StatusNotifier(activity, resId, 1));
                }
            }
            if (postStatus) {
                StatusRunnable statusRunnable = XrayState.statusRunnable;
                if (statusRunnable != null) {
                    new Handler(Looper.getMainLooper()).post(statusRunnable);
                }
            }
        }
    }

    /**
     * Any Throwable from a handler is swallowed, so VpnState may be left unchanged or only partly
     * updated.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                try {
                    handleWireguardStatus(intent);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 1:
                try {
                    handleXrayStatus(intent);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }
}

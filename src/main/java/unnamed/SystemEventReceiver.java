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
    public final int type;

    public SystemEventReceiver(int i) {
        this.type = i;
    }

    public static void handleWireguardStatus(Intent intent) {
        int i;
        if ("bbv.avdev.bbvpn.wireguard.STATUS".equals(intent.getAction())) {
            String stringExtra = intent.getStringExtra("wg_status");
            String stringExtra2 = intent.getStringExtra("wg_message");
            // Without a resource id extra, the disconnected string is used.
            int intExtra = intent.getIntExtra("wg_res_id", R.string.state_vpn_disconnected);
            String stringExtra3 = intent.getStringExtra("wg_server_ip");
            // A missing status leaves all shared state untouched.
            if (stringExtra == null) {
                return;
            }
            // 65535 marks a status that is none of the three known strings.
            char c = 65535;
            int i2 = 0;
            String str = "NOPROCESS";
            if (stringExtra.equals("CONNECTING")) {
                c = 1;
            } else if (stringExtra.equals("CONNECTED")) {
                c = 2;
            } else if (stringExtra.equals("CONNECTION_ERROR")) {
                c = 3;
            }
            if (c == 1) {
                // An empty or missing server IP keeps the previously stored one.
                if (stringExtra3 != null && !stringExtra3.isEmpty()) {
                    VpnState.serverIp = stringExtra3;
                }
                VpnState.protocol = "udp";
                i = 1;
                str = "WAIT";
                i2 = 4;
            } else if (c != 2) {
                // Unknown statuses are treated as disconnected with code 6 and "NOPROCESS";
                // connection errors get code 7.
                if (c != 3) {
                    WireGuardStatus.connected = false;
                    VpnState.serverIp = "";
                    i2 = 6;
                } else {
                    WireGuardStatus.connected = false;
                    VpnState.serverIp = "";
                    i2 = 7;
                    str = "DISCONNECTED";
                }
                i = 0;
            } else {
                WireGuardStatus.connected = true;
                if (stringExtra3 != null && !stringExtra3.isEmpty()) {
                    VpnState.serverIp = stringExtra3;
                }
                VpnState.protocol = "udp";
                str = "CONNECTED";
                i = 1;
                i2 = 1;
            }
            VpnState.setStatus(intExtra, i2, str, stringExtra2);
            // The status runnable runs only while connecting or connected.
            if (i != 0) {
                StatusRunnable statusRunnable = WireGuardStatus.statusRunnable;
                if (statusRunnable != null) {
                    new Handler(Looper.getMainLooper()).post(statusRunnable);
                }
            }
            // The activity is notified of final states only (1, 6, 7), never while still
            // connecting.
            if (i2 == 1 || i2 == 6 || i2 == 7) {
                BBVActivity bBVActivity = WireGuardStatus.activity;
                if (bBVActivity != null) {
                    new Handler(Looper.getMainLooper()).post(new StatusNotifier(bBVActivity, intExtra, 0));
                }
            }
        }
    }

    /**
     * Same mapping as the WireGuard handler, but sets protocol "tcp" and posts the notifier before
     * the status runnable.
     */
    public static void handleXrayStatus(Intent intent) {
        int i;
        boolean postStatus = true;
        if ("bbv.avdev.bbvpn.xray.STATUS".equals(intent.getAction())) {
            String stringExtra = intent.getStringExtra("xray_status");
            String stringExtra2 = intent.getStringExtra("xray_message");
            int intExtra = intent.getIntExtra("xray_res_id", R.string.state_vpn_disconnected);
            String stringExtra3 = intent.getStringExtra("xray_server_ip");
            if (stringExtra == null) {
                return;
            }
            char c = 65535;
            String str = "NOPROCESS";
            if (stringExtra.equals("CONNECTING")) {
                c = 1;
            } else if (stringExtra.equals("CONNECTED")) {
                c = 2;
            } else if (stringExtra.equals("CONNECTION_ERROR")) {
                c = 3;
            }
            if (c == 1) {
                if (stringExtra3 != null && !stringExtra3.isEmpty()) {
                    VpnState.serverIp = stringExtra3;
                }
                VpnState.protocol = "tcp";
                str = "WAIT";
                i = 4;
            } else if (c != 2) {
                if (c != 3) {
                    XrayState.connected = false;
                    VpnState.serverIp = "";
                    i = 6;
                } else {
                    XrayState.connected = false;
                    VpnState.serverIp = "";
                    i = 7;
                    str = "DISCONNECTED";
                }
                // Disconnected and unknown states skip the status runnable.
                postStatus = false;
            } else {
                XrayState.connected = true;
                if (stringExtra3 != null && !stringExtra3.isEmpty()) {
                    VpnState.serverIp = stringExtra3;
                }
                VpnState.protocol = "tcp";
                i = 1;
                str = "CONNECTED";
            }
            VpnState.setStatus(intExtra, i, str, stringExtra2);
            if (i == 1 || i == 6 || i == 7) {
                BBVActivity bBVActivity = XrayState.activity;
                if (bBVActivity != null) {
                    new Handler(Looper.getMainLooper()).post(new StatusNotifier(bBVActivity, intExtra, 1));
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

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // Any failure while handling a status broadcast is swallowed so onReceive never
                // throws.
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
                } catch (Throwable ignored2) {
                    return;
                }
        }
    }
}

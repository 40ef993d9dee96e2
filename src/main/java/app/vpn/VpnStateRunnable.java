package app.vpn;

import android.widget.Toast;

import bbv.avdev.bbvpn.BBVActivity;

import core.XrayState;

public final class VpnStateRunnable implements Runnable {
    public final int kind;
    public final BBVActivity activity;

    public VpnStateRunnable(BBVActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BBVActivity activity = this.activity;
        switch (kind) {
            case 0:
                BBVActivity.resetConnectionState(activity);
                // The pending flag is cleared after the reset and before the UI refresh, so the
                // refresh reads both new values.
                XrayState.actionPending = false;
                activity.refreshConnectionUi();
                return;
            case 1:
                // The reset happens only when the state is 3. Any other state leaves everything as
                // it is.
                if (BBVActivity.getConnectionState(activity) == 3) {
                    BBVActivity.resetConnectionState(activity);
                    activity.refreshConnectionUi();
                    return;
                }
                return;
            default:
                BBVActivity.clearConnecting(activity);
                activity.updateConnectionUi(true, 1);
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity.getApplicationContext(), "Failed: Another VPN is set to 'Always-on' with 'Block connections'", 1).show();
                return;
        }
    }
}

/*
 * Applies one of three connection-state changes to the activity when run, chosen by kind.
 */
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
        switch (kind) {
            case 0:
                BBVActivity.resetConnectionState(activity);
                // Only kind 0 clears XrayState.actionPending; the state reset comes first and the
                // UI refresh comes last.
                XrayState.actionPending = false;
                activity.refreshConnectionUi();
                return;
            case 1:
                // The reset happens only while still connecting. Any other state leaves everything
                // as it is.
                if (BBVActivity.getConnectionState(activity) == BBVActivity.STATE_CONNECTING) {
                    // Unlike kind 0, this path leaves XrayState.actionPending as it is.
                    BBVActivity.resetConnectionState(activity);
                    activity.refreshConnectionUi();
                    return;
                }
                return;
            // Any kind other than 0 and 1 clears the connecting state, updates the UI with true
            // and 1, then shows a long toast.
            default:
                BBVActivity.clearConnecting(activity);
                activity.updateConnectionUi(true, 1);
                // The toast uses the application context rather than the activity itself.
                Toast.makeText(activity.getApplicationContext(), "Failed: Another VPN is set to 'Always-on' with 'Block connections'", Toast.LENGTH_LONG).show();
                return;
        }
    }
}

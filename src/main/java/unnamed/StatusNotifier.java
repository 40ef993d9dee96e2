package unnamed;

import bbv.avdev.bbvpn.BBVActivity;
import bbv.avdev.bbvpn.R;

/**
 * Tells the main screen about a final state of the WireGuard (kind 0) or Xray (kind 1) tunnel;
 * resId is the state string the service sent.
 */
public final class StatusNotifier implements Runnable {
    public final BBVActivity activity;
    public final int resId;
    public final int kind;

    public StatusNotifier(BBVActivity activity, int resId, int kind) {
        this.activity = activity;
        this.resId = resId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Connected is a connect result; any other final state a disconnect result of this tunnel
        if (resId == R.string.state_connected) {
            BBVActivity.applyConnectResult(activity, true, activity.attempt);
        } else {
            BBVActivity.applyDisconnectResult(activity, resId == R.string.connection_error, kind);
        }
    }
}

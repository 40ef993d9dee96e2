/*
 * Retries a connection for the activity held in an ActionModeCallback, using the attempt number
 * that follows the stored index.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

public final class ActivityDelayRunnable implements Runnable {
    public final int kind;
    public final ActionModeCallback holder;
    public final int index;

    public ActivityDelayRunnable(ActionModeCallback holder, int index, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so kind does not change the result: a runnable built
        // with index 2 passes false and attempt 3.
        switch (kind) {
            case 0:
                BBVActivity.retryConnection(holder.activity, false, index + 1);
                return;
            default:
                BBVActivity.retryConnection(holder.activity, false, index + 1);
                return;
        }
    }
}

/*
 * Restarts the VPN in two steps: kind 0 only schedules a kind 1 copy 500 ms later on the
 * activity's main handler, and that copy restarts the VPN and then updates the UI.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

public final class DelayedHolderRunnable implements Runnable {
    public final int kind;
    public final ActivityRefHolder holder;

    public DelayedHolderRunnable(ActivityRefHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BBVActivity.getMainHandler(holder.activity).postDelayed(new DelayedHolderRunnable(holder, 1), 500L);
                return;
            default:
                // Any kind other than 0 runs this step.
                BBVActivity activity = this.holder.activity;
                activity.restartVpn();
                activity.updateConnectionUi(false, 1);
                return;
        }
    }
}

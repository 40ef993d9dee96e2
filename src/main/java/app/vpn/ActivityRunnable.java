/*
 * Starts or stops the activity's connection when run: kind 0 calls startConnection, and any other
 * kind, including a negative one, calls stopConnection.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final BBVActivity activity;

    /**
     * Argument order is activity, then kind.
     */
    public ActivityRunnable(BBVActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BBVActivity.startConnection(activity);
                return;
            default:
                BBVActivity.stopConnection(activity);
                return;
        }
    }
}

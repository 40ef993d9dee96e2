/*
 * Delivers a connect or disconnect result to the activity: kind 0 calls applyConnectResult and any
 * other kind calls applyDisconnectResult, each with flag and index passed as given.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

public final class FlagIndexRunnable implements Runnable {
    public final int kind;
    public final BBVActivity activity;
    public final boolean flag;
    public final int index;

    /**
     * Arguments go activity, flag, index, kind, so kind comes last.
     */
    public FlagIndexRunnable(BBVActivity activity, boolean flag, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BBVActivity.applyConnectResult(activity, flag, index);
                return;
            default:
                BBVActivity.applyDisconnectResult(activity, flag, index);
                return;
        }
    }
}

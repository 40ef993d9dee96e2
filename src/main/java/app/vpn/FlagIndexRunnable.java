package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

/**
 * Carries a flag and an index into the result handler that kind selects.
 */
public final class FlagIndexRunnable implements Runnable {
    public final int kind;
    public final BBVActivity activity;
    public final boolean flag;
    public final int index;

    public FlagIndexRunnable(BBVActivity activity, boolean flag, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
        this.index = index;
    }

    @Override
    public final void run() {
        // Kind 0 applies a connect result. Every other kind applies a disconnect result with the
        // same flag and index.
        switch (kind) {
            case 0:
                boolean flag = this.flag;
                int index = this.index;
                BBVActivity.applyConnectResult(activity, flag, index);
                return;
            default:
                boolean flag2 = this.flag;
                int index2 = this.index;
                BBVActivity.applyDisconnectResult(activity, flag2, index2);
                return;
        }
    }
}

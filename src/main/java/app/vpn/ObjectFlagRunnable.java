package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;


/**
 * Kind 0 sets the busy state of the BBVActivity in target. Any other kind does nothing.
 */
public final class ObjectFlagRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public ObjectFlagRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BBVActivity.setBusy((BBVActivity) target, flag);
                return;
        }
    }
}

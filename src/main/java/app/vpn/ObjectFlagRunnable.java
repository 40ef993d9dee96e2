package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;


/**
 * Kind 0 needs a BBVActivity as target. Any other kind needs a Runnable, otherwise the cast
 * throws.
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

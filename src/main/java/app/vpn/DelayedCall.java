/*
 * Hands a long value to one of four BBVActivity apply methods; kind chooses the method and target
 * supplies the activity.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;


public final class DelayedCall implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Passed unchanged as the second argument of whichever apply method runs.
     */
    public final long value;

    /**
     * Arguments go kind, value, target, so the value comes before the object it is applied to.
     */
    public DelayedCall(int kind, long value, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 need a BBVActivity as target, otherwise run throws ClassCastException. Any
        // other kind does nothing.
        switch (kind) {
            case 0:
                BBVActivity.applyElapsedTime((BBVActivity) target, value);
                return;
            case 1:
                BBVActivity.applyStartTime((BBVActivity) target, value);
                return;
            case 2:
                BBVActivity.applyTimeout((BBVActivity) target, value);
                return;
            case 3:
                BBVActivity.applyDelay((BBVActivity) target, value);
                return;
        }
    }
}

/*
 * Carries a BBVActivity as a StateObserver, and DelayedHolderRunnable reaches the activity through
 * its activity field.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

import observers.StateObserver;

public final class ActivityRefHolder implements StateObserver {
    public final BBVActivity activity;

    public ActivityRefHolder(BBVActivity activity) {
        this.activity = activity;
    }
}

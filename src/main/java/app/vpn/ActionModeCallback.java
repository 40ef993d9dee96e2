package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;


/**
 * The activity and attempt number that ScheduledAction and ActivityDelayRunnable carry between
 * connect retries.
 */
public final class ActionModeCallback {
    public final BBVActivity activity;
    public boolean active;
    public int attempt;

    public ActionModeCallback(BBVActivity activity, boolean active, int attempt) {
        this.activity = activity;
        this.active = active;
        this.attempt = attempt;
    }
}

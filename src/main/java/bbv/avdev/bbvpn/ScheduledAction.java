/*
 * Runnable that hands an action id to a BBVActivity, either at once through
 * BBVActivity.onDelayedAction or after XrayState.actionDelayMs. A delayed run goes through the
 * activity's scheduler while it exists and is not shut down, and otherwise through the activity's
 * handler. The last ActivityDelayRunnable argument, 0 or 1, records which of the two paths was
 * taken.
 */
package bbv.avdev.bbvpn;

import app.vpn.ActionModeCallback;
import app.vpn.ActivityDelayRunnable;

import core.XrayState;

import java.util.concurrent.TimeUnit;

public final class ScheduledAction implements Runnable {
    public final ActionModeCallback target;
    public final boolean scheduled;
    public final int id;

    public ScheduledAction(ActionModeCallback target, boolean scheduled, int id) {
        this.target = target;
        this.scheduled = scheduled;
        this.id = id;
    }

    @Override
    public final void run() {
        BBVActivity activity = target.activity;
        if(!scheduled)
        {
            BBVActivity.onDelayedAction(activity, true, id);
            return;
        }
        // Prefer the activity's scheduler; fall back to its handler when it is unavailable
        if(activity.scheduler != null && !activity.scheduler.isShutdown())
        {
            activity.scheduler.schedule(new ActivityDelayRunnable(target, id, 0), XrayState.actionDelayMs, TimeUnit.MILLISECONDS);
            return;
        }
        BBVActivity.getHandler(activity).postDelayed(new ActivityDelayRunnable(target, id, 1), XrayState.actionDelayMs);
    }
}

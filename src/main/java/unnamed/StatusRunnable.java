package unnamed;

import bbv.avdev.bbvpn.BBVActivity;

/**
 * Posted by the status receiver while a tunnel is connecting or connected: refreshes the status
 * shown on the main screen.
 */
public final class StatusRunnable implements Runnable {
    public final BBVActivity activity;

    public StatusRunnable(BBVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshStatus();
    }
}

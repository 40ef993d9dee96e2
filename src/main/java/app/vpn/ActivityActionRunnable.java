/*
 * Runs one of thirty BBVActivity actions, chosen by the kind fixed at construction, so a single
 * Runnable class can be posted for any of them. Every branch hands over the stored activity and
 * returns at once, so exactly one action runs per call to run.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

public final class ActivityActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 28 each map to their own call, and any other value, negative
     * or above 28, falls to the default.
     */
    public final int kind;
    public final BBVActivity activity;

    /**
     * Argument order is activity then kind, the reverse of the field order.
     */
    public ActivityActionRunnable(BBVActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kinds map by position: a runnable built with kind 9 calls updateTimer, and one built
        // with kind 29 reaches closeDrawer through the default.
        switch (kind) {
            case 0:
                BBVActivity.showConnectedState(activity);
                return;
            case 1:
                BBVActivity.showDisconnectedState(activity);
                return;
            case 2:
                BBVActivity.showConnectingState(activity);
                return;
            case 3:
                BBVActivity.updateServerList(activity);
                return;
            case 4:
                BBVActivity.updatePing(activity);
                return;
            case 5:
                BBVActivity.loadAd(activity);
                return;
            case 6:
                BBVActivity.showAd(activity);
                return;
            case 7:
                BBVActivity.hideAd(activity);
                return;
            case 8:
                BBVActivity.refreshTraffic(activity);
                return;
            case 9:
                BBVActivity.updateTimer(activity);
                return;
            case 10:
                // Kind 10 is the only branch that calls an instance method on the activity instead
                // of a static BBVActivity method that takes it as an argument.
                activity.refreshStatus();
                return;
            case 11:
                BBVActivity.showRateDialog(activity);
                return;
            case 12:
                BBVActivity.showErrorDialog(activity);
                return;
            case 13:
                BBVActivity.hideProgress(activity);
                return;
            case 14:
                BBVActivity.showProgress(activity);
                return;
            case 15:
                BBVActivity.restoreSubscription(activity);
                return;
            case 16:
                BBVActivity.checkSubscription(activity);
                return;
            case 17:
                BBVActivity.updatePremiumViews(activity);
                return;
            case 18:
                BBVActivity.startVpnService(activity);
                return;
            case 19:
                BBVActivity.stopVpnService(activity);
                return;
            case 20:
                BBVActivity.requestVpnPermission(activity);
                return;
            case 21:
                BBVActivity.checkForUpdate(activity);
                return;
            case 22:
                BBVActivity.requestReview(activity);
                return;
            case 23:
                BBVActivity.saveSettings(activity);
                return;
            case 24:
                BBVActivity.loadSettings(activity);
                return;
            case 25:
                BBVActivity.updateLocation(activity);
                return;
            case 26:
                BBVActivity.enableButtons(activity);
                return;
            case 27:
                BBVActivity.disableButtons(activity);
                return;
            case 28:
                BBVActivity.showToastMessage(activity);
                return;
            // The default covers every kind outside 0 to 28, so an unexpected kind still calls
            // closeDrawer rather than doing nothing.
            default:
                BBVActivity.closeDrawer(activity);
                return;
        }
    }
}

/*
 * Holds a BBVActivity as an ActivityCallback; the class declares no methods of its own.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

import callbacks.ActivityCallback;

public final class ActivityHolder implements ActivityCallback {
    public final BBVActivity activity;

    public ActivityHolder(BBVActivity activity) {
        this.activity = activity;
    }
}

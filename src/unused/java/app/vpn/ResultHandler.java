/*
 * Passes each Outcome given to onResult straight to BBVActivity.handleOutcome, together with the
 * activity stored at construction.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

import results.Outcome;

public final class ResultHandler {
    public final BBVActivity activity;

    public ResultHandler(BBVActivity activity) {
        this.activity = activity;
    }

    public final void onResult(Outcome result) {
        BBVActivity.handleOutcome(activity, result);
    }
}

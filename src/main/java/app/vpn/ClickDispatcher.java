package app.vpn;

import android.view.View;

import bbv.avdev.bbvpn.BBVActivity;

/**
 * Sends clicks on the activity's views to static BBVActivity handlers, passing the clicked view
 * along; the kind fixed at construction picks the handler.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final BBVActivity activity;

    public ClickDispatcher(BBVActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 have their own handler, and any other kind, such as 4 or -1, calls
        // onCloseClick.
        switch (kind) {
            case 0:
                BBVActivity.onConnectClick(activity, view);
                return;
            case 1:
                BBVActivity.onServerListClick(activity, view);
                return;
            case 2:
                BBVActivity.onSettingsClick(activity, view);
                return;
            case 3:
                BBVActivity.onMenuClick(activity, view);
                return;
            default:
                BBVActivity.onCloseClick(activity, view);
                return;
        }
    }
}

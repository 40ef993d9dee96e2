package app.vpn;


import android.view.KeyEvent;


import bbv.avdev.bbvpn.BBVActivity;


/**
 * view is either an ActionBarContextView, for the animation callbacks, or a BBVActivity, for the
 * retries. The animation methods cast to ActionBarContextView.
 */
public final class ActionModeCallback {
    public final KeyEvent.Callback view;
    public boolean active;
    public int position;

    public ActionModeCallback(BBVActivity view, boolean active, int position) {
        this.view = view;
        this.active = active;
        this.position = position;
    }
}

package app.vpn;

import animation.AnimatorCallback;

import android.view.KeyEvent;

import androidx.appcompat.widget.ActionBarContextView;

import bbv.avdev.bbvpn.BBVActivity;

import handlers.CompletionHandler;

/**
 * view is either an ActionBarContextView, for the animation callbacks, or a BBVActivity, for the
 * retries. The animation methods cast to ActionBarContextView.
 */
public final class ActionModeCallback implements CompletionHandler, AnimatorCallback {
    public final KeyEvent.Callback view;
    public boolean active;
    public int position;

    public ActionModeCallback(ActionBarContextView view) {
        this.view = view;
        this.active = false;
    }

    @Override
    public void onAnimationCancel() {
        // Marks the animation as cancelled, so onAnimationEnd skips its cleanup.
        this.active = true;
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView) view);
        // Each new start clears any earlier cancellation.
        active = false;
    }

    @Override
    public void onAnimationEnd() {
        // A cancelled animation does not clear f or call b.
        if (active) {
            return;
        }
        ActionBarContextView actionBar = (ActionBarContextView) view;
        actionBar.f = null;
        ActionBarContextView.b(actionBar, position);
    }

    public ActionModeCallback(BBVActivity view, boolean active, int position) {
        this.view = view;
        this.active = active;
        this.position = position;
    }
}

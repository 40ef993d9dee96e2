/*
 * Listens to an animation on an ActionBarContextView, using the active flag to tell a cancelled
 * run from one that finished normally.
 */
package app.vpn;

import animation.AnimatorCallback;
import androidx.appcompat.widget.ActionBarContextView;
import handlers.CompletionHandler;

    public ActionModeCallback(ActionBarContextView view) {
        this.view = view;
        this.active = false;
    }

    @Override
    public void onAnimationCancel() {
        this.active = true;
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView) view);
        active = false;
    }

    @Override
    public void onAnimationEnd() {
        // Set by onAnimationCancel and cleared by onAnimationStart, so a cancelled animation skips
        // the view updates below.
        if (active) {
            return;
        }
        ActionBarContextView actionBar = (ActionBarContextView) view;
        actionBar.f = null;
        ActionBarContextView.b(actionBar, position);
    }

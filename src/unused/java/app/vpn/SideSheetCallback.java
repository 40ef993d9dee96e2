/*
 * Applies a stored state to a SideSheetBehavior when a view command runs. It applies the state at
 * once, or posts it until a pending layout pass finishes.
 */
package app.vpn;

import android.view.View;
import android.view.ViewParent;
import commands.ViewCommand;
import tasks.TunnelStopTask;
import text.StringHelper;
    @Override
    public boolean perform(View view) {
        com.google.android.material.sidesheet.SideSheetBehavior behavior = (com.google.android.material.sidesheet.SideSheetBehavior) target;
        int state = this.state;
        // States 1 and 2 are transient and can't be requested, so they throw instead of being
        // applied.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(StringHelper.concat(state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally.", new StringBuilder("STATE_")));
        } else {
            // When the reference is unset or cleared, the state goes straight to behavior.r
            // without a task.
            java.lang.ref.Reference ref = behavior.p;
            if (ref != null && ref.get() != null) {
                View sheetView = (View) behavior.p.get();
                TunnelStopTask task = new TunnelStopTask(behavior, state, 6);
                ViewParent parent = sheetView.getParent();
                // Wait for a pending layout pass before applying the state.
                if (parent != null && parent.isLayoutRequested() && sheetView.isAttachedToWindow()) {
                    sheetView.post(task);
                    return true;
                }
                // Reached when no layout is pending or the view is detached, so the task runs at
                // once.
                task.run();
                return true;
            }
            behavior.r(state);
            return true;
        }
    }

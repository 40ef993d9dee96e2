package app.vpn;

import android.view.View;
import android.view.ViewParent;

import bbv.avdev.bbvpn.BBVActivity;

import app.wrapper.TaskResult;

import commands.ViewCommand;
import tasks.TunnelStopTask;
import text.StringHelper;

/**
 * Applies a side sheet state when used as a ViewCommand, or forwards a task result when used as an
 * OnSuccessListener. The type of target must match the role.
 */
public final class SideSheetCallback implements com.google.android.gms.tasks.OnSuccessListener, ViewCommand {
    public final int state;
    public final Object target;

    public SideSheetCallback(Object target, int state) {
        this.target = target;
        this.state = state;
    }

    @Override
    public boolean perform(View view) {
        com.google.android.material.sidesheet.SideSheetBehavior behavior = (com.google.android.material.sidesheet.SideSheetBehavior) target;
        int state = this.state;
        // States 1 and 2 are rejected, so drag and settle states can only come from the behavior
        // itself.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(StringHelper.concat(state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally.", new StringBuilder("STATE_")));
        } else {
            // If the reference is null or has been cleared, the state is applied at once through
            // r.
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
                task.run();
                return true;
            }
            behavior.r(state);
            return true;
        }
    }

    @Override
    public void onSuccess(Object result) {
        BBVActivity activity = (BBVActivity) target;
        // Here state is passed on as the task's integer tag, not as a sheet state.
        BBVActivity.onTaskSuccess(state, (TaskResult) result, activity);
    }
}

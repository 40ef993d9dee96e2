package app.vpn;


import bbv.avdev.bbvpn.BBVActivity;



/**
 * Applies a side sheet state when used as a ViewCommand, or forwards a task result when used as an
 * OnSuccessListener. The type of target must match the role.
 */
public final class SideSheetCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final int state;
    public final Object target;

    public SideSheetCallback(Object target, int state) {
        this.target = target;
        this.state = state;
    }


    @Override
    public void onSuccess(Object result) {
        BBVActivity activity = (BBVActivity) target;
        // Here state is passed on as the task's integer tag, not as a sheet state.
        BBVActivity.onTaskSuccess(state, result, activity);
    }
}

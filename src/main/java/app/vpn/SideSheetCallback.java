package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Forwards a Play update or review flow's success to BBVActivity.onTaskSuccess with its tag.
 */
public final class SideSheetCallback implements OnSuccessListener {
    public final int tag;
    public final Object target;

    public SideSheetCallback(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }


    @Override
    public void onSuccess(Object result) {
        BBVActivity activity = (BBVActivity) target;
        BBVActivity.onTaskSuccess(tag, result, activity);
    }
}

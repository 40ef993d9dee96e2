/*
 * Routes billing results, activity results and Play task callbacks to static BBVActivity handlers,
 * always passing the stored activity along with the callback's arguments. One object can serve
 * several listener roles. Kind steers only onActivityResult and onSuccess, and the other callbacks
 * ignore it.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;


public final class BillingCallbacks implements com.android.billingclient.api.PurchasesUpdatedListener, com.android.billingclient.api.PurchasesResponseListener, androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnCompleteListener, com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    public final int kind;
    public final BBVActivity activity;

    /**
     * Argument order is activity, then kind.
     */
    public BillingCallbacks(BBVActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult result) {
        // Acknowledgement results go to the same handler whatever the kind is.
        BBVActivity.onPurchaseAcknowledged(activity, result);
    }

    @Override
    public void onActivityResult(Object result) {
        // Kinds 2 to 5 reach their own handlers, and any other kind, such as 0, 1 or 7, goes to
        // onLaunchResult. Each branch casts result to ActivityResult, so a result of another type
        // throws ClassCastException.
        switch (kind) {
            case 2:
                BBVActivity.onPermissionResult(activity, (androidx.activity.result.ActivityResult) result);
                return;
            case 3:
                BBVActivity.onSettingsResult(activity, (androidx.activity.result.ActivityResult) result);
                return;
            case 4:
                BBVActivity.onServerSelectResult(activity, (androidx.activity.result.ActivityResult) result);
                return;
            case 5:
                BBVActivity.onAppsSettingsResult(activity, (androidx.activity.result.ActivityResult) result);
                return;
            default:
                BBVActivity.onLaunchResult(activity, (androidx.activity.result.ActivityResult) result);
                return;
        }
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        // Forwards every completed task, whether it succeeded, failed or was cancelled, since
        // OnCompleteListener fires in all of these cases.
        BBVActivity.onTaskComplete(activity, task);
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, java.util.List list) {
        // The result and the list go on as received; this method does not inspect them.
        BBVActivity.onPurchasesUpdated(activity, result, list);
    }

    @Override
    public void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, java.util.List list) {
        BBVActivity.onPurchasesQueried(activity, result, list);
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 7 means update info. Any other kind is treated as review info. The result must be an
        // AppUpdateInfo or a ReviewInfo.
        switch (kind) {
            case 7:
                BBVActivity.onUpdateInfo(activity, (com.google.android.play.core.appupdate.AppUpdateInfo) result);
                return;
            default:
                BBVActivity.onReviewInfo(activity, (com.google.android.play.core.review.ReviewInfo) result);
                return;
        }
    }
}

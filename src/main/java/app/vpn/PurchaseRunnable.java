/*
 * Runs one purchase step for the stored activity: kind 0 calls handlePurchase and any other kind
 * calls acknowledgePurchase, both with the Purchase object given at construction.
 */
package app.vpn;

import bbv.avdev.bbvpn.BBVActivity;

public final class PurchaseRunnable implements Runnable {
    public final int kind;
    public final BBVActivity activity;
    public final com.android.billingclient.api.Purchase purchase;

    /**
     * Kind comes last, after the activity and the purchase.
     */
    public PurchaseRunnable(BBVActivity activity, com.android.billingclient.api.Purchase purchase, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BBVActivity.handlePurchase(activity, purchase);
                return;
            default:
                BBVActivity.acknowledgePurchase(activity, purchase);
                return;
        }
    }
}

package bbv.avdev.bbvpn;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.review.ReviewInfo;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.PurchaseInfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import app.vpn.ActivityActionRunnable;
import app.vpn.BillingCallbacks;
import app.vpn.PurchaseRunnable;
import app.vpn.SideSheetCallback;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import core.XrayState;
import unnamed.TaskRunner;

/**
 * Main screen: connects and disconnects the VPN and shows its state.
 */
public class BBVActivity extends androidx.appcompat.app.AppCompatActivity {
    public ScheduledExecutorService scheduler;
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Billing, premium state, ad placeholder, review and update.
    public BillingClient billingClient;
    // Plan id to what its purchase flow needs, filled with XrayState.planPrices.
    public final HashMap<String, PurchaseInfo> plans = new HashMap<>();
    // True only once the billing client reports a purchased (and acknowledged) subscription.
    public boolean premium;
    public ActivityResultLauncher<Intent> subscriptionLauncher;
    public View premiumButton;
    public View premiumBadge;
    public View adBanner;
    public ReviewManager reviewManager;
    public AppUpdateManager appUpdateManager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);

        final View rootView = findViewById(R.id.main_root);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        final Toolbar mToolbar = findViewById(R.id.toolbar);
        super.setSupportActionBar(mToolbar);

        // Subscription, ads, rating, review and update.
        billingClient = BillingClient.newBuilder(this).setListener(new BillingCallbacks(this, 0))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        subscriptionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BillingCallbacks(this, 1));
        reviewManager = ReviewManagerFactory.create(this);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        premiumButton = findViewById(R.id.premium_button);
        premiumBadge = findViewById(R.id.premium_badge);
        adBanner = findViewById(R.id.ad_banner);
        premiumButton.setOnClickListener(v -> subscriptionLauncher.launch(new Intent(this, SubscriptionActivity.class)));
        findViewById(R.id.rate_button).setOnClickListener(v -> showRateDialog(this));
        handler.post(new ActivityActionRunnable(this, 5));
        handler.post(new ActivityActionRunnable(this, 15));
        handler.post(new ActivityActionRunnable(this, 21));
        handler.post(new ActivityActionRunnable(this, 22));
    }

    public static void startConnection(BBVActivity activity) {
    }

    public static void stopConnection(BBVActivity activity) {
    }

    public static void startVpnService(BBVActivity activity) {
    }

    public static void stopVpnService(BBVActivity activity) {
    }

    public static void requestVpnPermission(BBVActivity activity) {
    }

    public static void resetConnectionState(BBVActivity activity) {
    }

    public static void clearConnecting(BBVActivity activity) {
    }

    public static void updateServerList(BBVActivity activity) {
    }

    public static void updatePing(BBVActivity activity) {
    }

    public static void updateLocation(BBVActivity activity) {
    }

    public static void showConnectedState(BBVActivity activity) {
    }

    public static void showDisconnectedState(BBVActivity activity) {
    }

    public static void showConnectingState(BBVActivity activity) {
    }

    public static void refreshTraffic(BBVActivity activity) {
    }

    public static void showProgress(BBVActivity activity) {
    }

    public static void hideProgress(BBVActivity activity) {
    }

    public static void enableButtons(BBVActivity activity) {
    }

    public static void disableButtons(BBVActivity activity) {
    }

    public static void updatePremiumViews(BBVActivity activity) {
        activity.premiumBadge.setVisibility(activity.premium ? View.VISIBLE : View.GONE);
        activity.premiumButton.setVisibility(activity.premium ? View.GONE : View.VISIBLE);
        if (activity.premium) {
            hideAd(activity);
        } else {
            loadAd(activity);
        }
    }

    public static void loadAd(BBVActivity activity) {
        // The banner is a placeholder with nothing to fetch: a free user sees it at once.
        if (!activity.premium) {
            showAd(activity);
        }
    }

    public static void showAd(BBVActivity activity) {
        activity.adBanner.setVisibility(View.VISIBLE);
    }

    public static void hideAd(BBVActivity activity) {
        activity.adBanner.setVisibility(View.GONE);
    }

    public static void restoreSubscription(BBVActivity activity) {
        // Once the client is connected, the plans and the owned subscriptions are queried. Without a
        // Play Store the setup fails: no prices, and the user stays free.
        activity.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
                for (String planId : new String[]{XrayState.monthlyPlanId, XrayState.yearlyPlanId}) {
                    products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(planId)
                            .setProductType(BillingClient.ProductType.SUBS).build());
                }
                activity.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                        (detailsResult, details) -> {
                            for (ProductDetails productDetails : details.getProductDetailsList()) {
                                List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                                if (offers == null || offers.isEmpty()) {
                                    continue;
                                }
                                // The last phase is the recurring price, after any trial or intro phase.
                                List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                                XrayState.planPrices.put(productDetails.getProductId(), phases.get(phases.size() - 1));
                                activity.plans.put(productDetails.getProductId(), new PurchaseInfo(productDetails, offers.get(0).getOfferToken()));
                            }
                        });
                checkSubscription(activity);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public static void checkSubscription(BBVActivity activity) {
        activity.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(), new BillingCallbacks(activity, 0));
    }

    public static void checkForUpdate(BBVActivity activity) {
        activity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new BillingCallbacks(activity, 7))
                .addOnCompleteListener(new BillingCallbacks(activity, 7));
    }

    public static void requestReview(BBVActivity activity) {
        activity.reviewManager.requestReviewFlow().addOnSuccessListener(new BillingCallbacks(activity, 0))
                .addOnCompleteListener(new BillingCallbacks(activity, 0));
    }

    public static void saveSettings(BBVActivity activity) {
    }

    public static void loadSettings(BBVActivity activity) {
    }

    public static void updateTimer(BBVActivity activity) {
    }

    public static void showRateDialog(BBVActivity activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.rate_title).setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    // The store app when there is one, else the store page in a browser.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=bbv.avdev.bbvpn")));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=bbv.avdev.bbvpn")));
                    }
                })
                .setNegativeButton(R.string.rate_later, null).show();
    }

    public static void showErrorDialog(BBVActivity activity) {
    }

    public static void showToastMessage(BBVActivity activity) {
    }

    public static void closeDrawer(BBVActivity activity) {
    }

    public static void retryConnection(BBVActivity activity, boolean flag, int index) {
    }

    public static void onDelayedAction(BBVActivity activity, boolean flag, int index) {
    }

    public static void applyConnectResult(BBVActivity activity, boolean flag, int index) {
    }

    public static void applyDisconnectResult(BBVActivity activity, boolean flag, int index) {
    }

    public static void onPermissionResult(BBVActivity activity, ActivityResult result) {
    }

    public static void onSettingsResult(BBVActivity activity, ActivityResult result) {
    }

    public static void onServerSelectResult(BBVActivity activity, ActivityResult result) {
    }

    public static void onAppsSettingsResult(BBVActivity activity, ActivityResult result) {
    }

    public static void onLaunchResult(BBVActivity activity, ActivityResult result) {
        // The subscription screen's choice: -1 cancel, 1 monthly, 2 yearly.
        Intent data = result.getData();
        int planType = data == null ? -1 : data.getIntExtra("planType", -1);
        if (planType < 1) {
            return;
        }
        PurchaseInfo purchaseInfo = activity.plans.get(planType == 1 ? XrayState.monthlyPlanId : XrayState.yearlyPlanId);
        if (purchaseInfo == null) {
            Toast.makeText(activity, R.string.purchase_failed, Toast.LENGTH_LONG).show();
            return;
        }
        activity.handler.post(new TaskRunner(activity, planType, purchaseInfo, 1));
    }

    public static void onConnectClick(BBVActivity activity, View view) {
    }

    public static void onServerListClick(BBVActivity activity, View view) {
    }

    public static void onSettingsClick(BBVActivity activity, View view) {
    }

    public static void onMenuClick(BBVActivity activity, View view) {
    }

    public static void onCloseClick(BBVActivity activity, View view) {
    }

    public static void applyElapsedTime(BBVActivity activity, long value) {
    }

    public static void applyStartTime(BBVActivity activity, long value) {
    }

    public static void applyTimeout(BBVActivity activity, long value) {
    }

    public static void applyDelay(BBVActivity activity, long value) {
    }

    public static int getConnectionState(BBVActivity activity) {
        return 0;
    }

    public static void setBusy(BBVActivity activity, boolean busy) {
    }

    public static Handler getHandler(BBVActivity activity) {
        return activity.handler;
    }

    public static Handler getMainHandler(BBVActivity activity) {
        return activity.handler;
    }

    public static void handlePurchase(BBVActivity activity, Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // A new subscription counts only once it is acknowledged.
        if (!purchase.isAcknowledged()) {
            activity.handler.post(new PurchaseRunnable(activity, purchase, 1));
            return;
        }
        activity.premium = true;
        updatePremiumViews(activity);
    }

    public static void acknowledgePurchase(BBVActivity activity, Purchase purchase) {
        activity.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build(), new BillingCallbacks(activity, 0));
    }

    public static void onPurchaseAcknowledged(BBVActivity activity, BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            activity.premium = true;
            activity.handler.post(new ActivityActionRunnable(activity, 17));
        }
    }

    public static void onPurchasesUpdated(BBVActivity activity, BillingResult result, List list) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Object purchase : list) {
                activity.handler.post(new PurchaseRunnable(activity, (Purchase) purchase, 0));
            }
        } else if (result.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(activity, R.string.purchase_failed, Toast.LENGTH_LONG).show();
        }
    }

    public static void onPurchasesQueried(BBVActivity activity, BillingResult result, List list) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // The owned subscriptions decide afresh; with none the user is free.
        activity.premium = false;
        activity.handler.post(new ActivityActionRunnable(activity, 17));
        for (Object purchase : list) {
            activity.handler.post(new PurchaseRunnable(activity, (Purchase) purchase, 0));
        }
    }

    public static void invokeLaunchPurchaseFlowCoded(int code, PurchaseInfo purchaseInfo, BBVActivity activity) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(purchaseInfo.productDetails)
                        .setOfferToken(purchaseInfo.offerToken).build())).build();
        if (activity.billingClient.launchBillingFlow(activity, params).getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Toast.makeText(activity, R.string.purchase_failed, Toast.LENGTH_LONG).show();
        }
    }

    public static void onTaskComplete(BBVActivity activity, Task task) {
        // Without a Play Store the review and update tasks fail; that is only logged.
        if (!task.isSuccessful()) {
            Log.i("BBVActivity", "Play task failed", task.getException());
        }
    }

    public static void onUpdateInfo(BBVActivity activity, AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            activity.appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                    .addOnSuccessListener(new SideSheetCallback(activity, 21));
        }
    }

    public static void onReviewInfo(BBVActivity activity, ReviewInfo info) {
        activity.reviewManager.launchReviewFlow(activity, info).addOnSuccessListener(new SideSheetCallback(activity, 22));
    }

    public static void onTaskSuccess(int tag, Object result, BBVActivity activity) {
        // Tag 21: the update flow ended with this result code; tag 22: the review flow ended.
        Log.i("BBVActivity", "Play flow " + tag + " finished: " + result);
    }

    public void restartVpn() {
    }

    public void refreshStatus() {
    }

    public void refreshConnectionUi() {
    }

    public void updateConnectionUi(boolean flag, int index) {
    }
}

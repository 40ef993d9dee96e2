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

/**
 * Main screen: connects and disconnects the VPN and shows its state.
 */
public class BBVActivity extends androidx.appcompat.app.AppCompatActivity {
    public ScheduledExecutorService scheduler;
    public final Handler handler = new Handler(Looper.getMainLooper());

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
    }

    public static void loadAd(BBVActivity activity) {
    }

    public static void showAd(BBVActivity activity) {
    }

    public static void hideAd(BBVActivity activity) {
    }

    public static void restoreSubscription(BBVActivity activity) {
    }

    public static void checkSubscription(BBVActivity activity) {
    }

    public static void checkForUpdate(BBVActivity activity) {
    }

    public static void requestReview(BBVActivity activity) {
    }

    public static void saveSettings(BBVActivity activity) {
    }

    public static void loadSettings(BBVActivity activity) {
    }

    public static void updateTimer(BBVActivity activity) {
    }

    public static void showRateDialog(BBVActivity activity) {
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
    }

    public static void acknowledgePurchase(BBVActivity activity, Purchase purchase) {
    }

    public static void onPurchaseAcknowledged(BBVActivity activity, BillingResult result) {
    }

    public static void onPurchasesUpdated(BBVActivity activity, BillingResult result, List list) {
    }

    public static void onPurchasesQueried(BBVActivity activity, BillingResult result, List list) {
    }

    public static void invokeLaunchPurchaseFlowCoded(int code, PurchaseInfo purchaseInfo, BBVActivity activity) {
    }

    public static void onTaskComplete(BBVActivity activity, Task task) {
    }

    public static void onUpdateInfo(BBVActivity activity, AppUpdateInfo info) {
    }

    public static void onReviewInfo(BBVActivity activity, ReviewInfo info) {
    }

    public static void onTaskSuccess(int tag, Object result, BBVActivity activity) {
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

package bbv.avdev.bbvpn;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.reflect.XrayVpnUtils;
import app.vpn.ActionModeCallback;
import app.vpn.ActivityActionRunnable;
import app.vpn.ActivityRefHolder;
import app.vpn.ActivityRunnable;
import app.vpn.BillingCallbacks;
import app.vpn.ClickDispatcher;
import app.vpn.DelayedCall;
import app.vpn.DelayedHolderRunnable;
import app.vpn.FlagIndexRunnable;
import app.vpn.ObjectFlagRunnable;
import app.vpn.PurchaseRunnable;
import app.vpn.SafeFragmentFactory;
import app.vpn.ServerList;
import app.vpn.SideSheetCallback;
import app.vpn.VpnStateRunnable;
import app.wrapper.ReceiverCompat;

import bbv.avdev.bbvpn.wireguard.WireGuardVpnService;
import bbv.avdev.bbvpn.xray.XrayVpnService;

import config.XrayConfig;

import core.XrayState;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.PurchaseInfo;
import unnamed.StatusRunnable;
import unnamed.SystemEventReceiver;
import unnamed.TaskRunner;
import unnamed.VpnServer;
import unnamed.VpnServerList;
import unnamed.VpnState;

import wireguard.WireGuardStatus;

/**
 * Main screen: connects and disconnects the VPN and shows its state.
 */
public class BBVActivity extends AppCompatActivity {
    // Connection states: getConnectionState returns one of these.
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_PERMISSION = 2;
    public static final int STATE_CONNECTING = 3;
    // Connect attempts before the screen gives up; each waits XrayState.actionDelayMs.
    public static final int MAX_ATTEMPTS = 3;

    /**
     * Single-thread scheduler made in onCreate; onDestroy calls shutdownNow on it, which
     * interrupts a running task and drops the queued ones.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Bound to the main looper, so posts from the scheduler thread, the ping thread and billing
     * callbacks run on the UI thread in posting order; onDestroy drops every pending post.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so applyDelay can remove the pending tick before posting the next; a
     * fresh runnable each time could not be removed and ticks would pile up.
     */
    public final Runnable timerTick = new ActivityActionRunnable(this, 9);

    /**
     * Moves from DISCONNECTED to PERMISSION while the consent dialog is open or to CONNECTING,
     * then to CONNECTED, and back to DISCONNECTED through resetConnectionState or clearConnecting.
     */
    public int connectionState = STATE_DISCONNECTED;
    /**
     * Number of the connect attempt now running, 1 to MAX_ATTEMPTS, and 0 after
     * resetConnectionState; applyConnectResult accepts a retry only for attempt + 1.
     */
    public int attempt;
    // Protocol of the tunnel this screen started: "udp" or "tcp".
    public String protocol = "";
    // SystemClock.elapsedRealtime() when the tunnel came up, 0 while it is down.
    public long startTime;
    /**
     * Text for showErrorDialog: startVpnService stores the exception text here,
     * applyDisconnectResult the service's last status message.
     */
    public String errorMessage;

    /**
     * Each launcher hands its result to a BillingCallbacks of the kind listed in onCreate; all are
     * registered in onCreate.
     */
    public ActivityResultLauncher<Intent> permissionLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;
    public ActivityResultLauncher<Intent> serversLauncher;
    public ActivityResultLauncher<Intent> appsLauncher;
    /**
     * Receiver for the Xray status broadcast; registered in onCreate and unregistered in
     * onDestroy, so it lives exactly as long as this screen.
     */
    public BroadcastReceiver xrayStatusReceiver;

    /**
     * Looked up once in onCreate; the static helpers below use them without null checks, so they
     * assume onCreate has run.
     */
    public DrawerLayout drawer;
    public TextView statusText, timerText, trafficText, serverCountry, serverLocation, pingText;
    public ImageView serverFlag, pingRank;
    public ProgressBar progressBar;
    public Button connectButton;
    public View serverRow;

    // Billing, premium state, ad placeholder, review and update.
    public BillingClient billingClient;
    // Plan id to what its purchase flow needs, filled with XrayState.planPrices.
    public final HashMap<String, PurchaseInfo> plans = new HashMap<>();
    // True only once the billing client reports a purchased (and acknowledged) subscription.
    public boolean premium;
    /**
     * Opens the subscription screen; onLaunchResult turns the planType it returns into a billing
     * flow.
     */
    public ActivityResultLauncher<Intent> subscriptionLauncher;
    public View premiumButton;
    public View premiumBadge;
    /**
     * Placeholder banner whose visibility updatePremiumViews sets from premium.
     */
    public View adBanner;
    public ReviewManager reviewManager;
    public AppUpdateManager appUpdateManager;

    @Override
    public void onCreate(Bundle bundle) {
        // The fragment factory must be set before super.onCreate, because fragments restored from
        // the bundle are created during that call.
        getSupportFragmentManager().setFragmentFactory(new SafeFragmentFactory());
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);

        final View rootView = findViewById(R.id.main_root);
        // Pads the root by the union of system bars and keyboard on each side, then returns
        // CONSUMED so child views do not apply the same insets a second time.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        final Toolbar mToolbar = findViewById(R.id.toolbar);
        super.setSupportActionBar(mToolbar);

        // Result kinds of BillingCallbacks: 2 VPN consent, 3 settings, 4 server picker, 5 apps screen
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BillingCallbacks(this, 2));
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BillingCallbacks(this, 3));
        serversLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BillingCallbacks(this, 4));
        appsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BillingCallbacks(this, 5));

        drawer = findViewById(R.id.drawer_layout);
        statusText = findViewById(R.id.status_text);
        timerText = findViewById(R.id.timer_text);
        trafficText = findViewById(R.id.traffic_text);
        progressBar = findViewById(R.id.progress_bar);
        serverRow = findViewById(R.id.server_row);
        serverFlag = findViewById(R.id.server_flag);
        serverCountry = findViewById(R.id.server_country);
        serverLocation = findViewById(R.id.server_location);
        pingRank = findViewById(R.id.ping_rank);
        pingText = findViewById(R.id.ping_text);
        connectButton = findViewById(R.id.connect_button);

        // Click kinds: 0 connect, 1 server list, 2 settings (and the apps screen), 3 menu, other close
        connectButton.setOnClickListener(new ClickDispatcher(this, 0));
        // The server row and the drawer's servers item share kind 1; the settings and apps items
        // share kind 2, and onSettingsClick tells them apart by view id.
        serverRow.setOnClickListener(new ClickDispatcher(this, 1));
        findViewById(R.id.menu_servers).setOnClickListener(new ClickDispatcher(this, 1));
        findViewById(R.id.menu_settings).setOnClickListener(new ClickDispatcher(this, 2));
        findViewById(R.id.menu_apps).setOnClickListener(new ClickDispatcher(this, 2));
        mToolbar.setNavigationIcon(R.drawable.ic_menu);
        mToolbar.setNavigationOnClickListener(new ClickDispatcher(this, 3));
        findViewById(R.id.menu_close).setOnClickListener(new ClickDispatcher(this, 4));

        scheduler = Executors.newSingleThreadScheduledExecutor();

        // The status receivers reach this screen through these fields; XrayVpnUtils keeps it too
        XrayState.activity = this;
        // These static hooks let status paths outside the screen reach it; a newer instance simply
        // overwrites them, and onDestroy clears them only while they still point here.
        WireGuardStatus.activity = this;
        XrayVpnUtils.activity = this;
        // One status runnable serves both tunnels' status paths.
        XrayState.statusRunnable = new StatusRunnable(this);
        WireGuardStatus.statusRunnable = XrayState.statusRunnable;
        // App registers the WireGuard status receiver; the Xray one lives with this screen
        xrayStatusReceiver = new SystemEventReceiver(1);
        // Delivery needs the XRAY_STATUS permission from the sender, and ReceiverCompat registers
        // the receiver as not exported.
        ReceiverCompat.registerReceiver(this, xrayStatusReceiver, new IntentFilter("bbv.avdev.bbvpn.xray.STATUS"),
                "bbv.avdev.bbvpn.permission.XRAY_STATUS");

        // Order matters: loadSettings sets XrayState.currentServer, which updateServerList and
        // refreshStatus read at once.
        loadSettings(this);
        updateServerList(this);
        // The stored state is shown first; refreshStatus may then switch to connected when a
        // service reports a tunnel that is still up.
        refreshConnectionUi();
        refreshStatus();
        handler.post(new ActivityActionRunnable(this, 4));

        // Subscription, ads, rating, review and update.
        billingClient = BillingClient.newBuilder(this).setListener(new BillingCallbacks(this, 0))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // Registered inside onCreate like the other launchers, since registering once the activity
        // has started throws.
        subscriptionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BillingCallbacks(this, 1));
        reviewManager = ReviewManagerFactory.create(this);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        premiumButton = findViewById(R.id.premium_button);
        premiumBadge = findViewById(R.id.premium_badge);
        adBanner = findViewById(R.id.ad_banner);
        premiumButton.setOnClickListener(v -> subscriptionLauncher.launch(new Intent(this, SubscriptionActivity.class)));
        findViewById(R.id.rate_button).setOnClickListener(v -> showRateDialog(this));
        // These start-up posts run after onCreate returns, one after another in posting order.
        handler.post(new ActivityActionRunnable(this, 5));
        handler.post(new ActivityActionRunnable(this, 15));
        handler.post(new ActivityActionRunnable(this, 21));
        handler.post(new ActivityActionRunnable(this, 22));
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no status broadcast arrives while the static hooks below are
        // being cleared.
        unregisterReceiver(xrayStatusReceiver);
        // A newer instance may already have replaced the hooks; clearing them then would cut that
        // instance off from status updates.
        if (XrayState.activity == this) {
            XrayState.activity = null;
            WireGuardStatus.activity = null;
            XrayVpnUtils.activity = null;
            XrayState.statusRunnable = null;
            WireGuardStatus.statusRunnable = null;
        }
        // Ends billing, stops scheduled work and drops every pending post of the handler,
        // timerTick included, so none of those runnables touches this screen after it is
        // destroyed.
        billingClient.endConnection();
        scheduler.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static void startConnection(BBVActivity activity) {
        // The protocol is read once here; stopVpnService stops the tunnel of this protocol
        activity.protocol = XrayState.getConnectionProtocol(activity);
        // CONNECTING is set before the first attempt because applyConnectResult acts on retries
        // only in that state.
        activity.connectionState = STATE_CONNECTING;
        // actionPending stays true until the tunnel is up or clearConnecting runs.
        XrayState.actionPending = true;
        showConnectingState(activity);
        // Attempt 1 runs now; ScheduledAction then schedules the retries
        new ScheduledAction(new ActionModeCallback(activity, true, 1), false, 1).run();
    }

    public static void stopConnection(BBVActivity activity) {
        // Stops the tunnel of the stored protocol, then posts VpnStateRunnable kind 0, the same
        // post that returns the screen to idle when a start fails.
        stopVpnService(activity);
        activity.handler.post(new VpnStateRunnable(activity, 0));
    }

    public static void startVpnService(BBVActivity activity) {
        // VpnConfigLoader (native) gives the server's credentials: loadConfig(context, server ip) is the
        // JSON config the service takes (WgConfig JSON for udp; for tcp the XrayConfig fields flow,
        // network, serverName, fingerprint, publicKey, shortId), loadVpnPassword the Xray uuid.
        VpnServer server = XrayState.currentServer;
        try {
            if ("udp".equals(activity.protocol)) {
                // udp looks the current address up in VpnServerList; with no match the list is
                // filled and its first entry used, so that tunnel may go to a server other than
                // the one shown, and get(0) needs populateServers to leave at least one entry.
                VpnServer wgServer = VpnServerList.findServerByHost(server.serverIp);
                if (wgServer == null) {
                    VpnServerList.populateServers();
                    wgServer = VpnServerList.servers.get(0);
                }
                // The excluded apps go as a copy taken now; later edits to XrayState.excludedApps
                // do not reach the running service, which is why onAppsSettingsResult restarts it.
                Intent intent = new Intent(activity, WireGuardVpnService.class).setAction(WireGuardVpnService.ACTION_START)
                        .putExtra(WireGuardVpnService.EXTRA_CONFIG_JSON, VpnConfigLoader.loadConfig(activity, wgServer.serverIp))
                        .putExtra(WireGuardVpnService.EXTRA_SERVER_NAME, wgServer.country)
                        .putExtra(WireGuardVpnService.EXTRA_SERVER_LOC, wgServer.description)
                        .putExtra(WireGuardVpnService.EXTRA_SERVER_IP, wgServer.serverIp)
                        .putStringArrayListExtra(WireGuardVpnService.EXTRA_EXCLUDED_APPS, new ArrayList<>(XrayState.excludedApps));
                // Started as a foreground service through ReceiverCompat, so the service has to
                // enter the foreground promptly after this call.
                ReceiverCompat.startServiceCompat(activity, intent);
                // The return keeps the Xray path below for every protocol but udp.
                return;
            }
            // For tcp the same loader yields JSON; a malformed string throws JSONException, which
            // the catch below handles.
            JSONObject json = new JSONObject(VpnConfigLoader.loadConfig(activity, server.serverIp));
            XrayConfig config = new XrayConfig();
            config.address = server.serverIp;
            config.port = Integer.parseInt(server.port);
            config.uuid = VpnConfigLoader.loadVpnPassword(activity);
            // optString with a null fallback leaves a field null when its key is absent, so
            // XrayConfig gets null rather than an empty string.
            config.flow = json.optString("flow", null);
            config.network = json.optString("network", null);
            config.serverName = json.optString("serverName", null);
            config.fingerprint = json.optString("fingerprint", null);
            config.publicKey = json.optString("publicKey", null);
            config.shortId = json.optString("shortId", null);
            config.name = server.country;
            config.location = server.description;
            config.ip = server.serverIp;
            config.excludedApps = new ArrayList<>(XrayState.excludedApps);
            // false means the VPN consent is gone: ask for it again
            if (!XrayVpnUtils.startXrayVpn(activity, config)) {
                activity.handler.post(new ActivityActionRunnable(activity, 20));
            }
        } catch (LinkageError | RemoteException | JSONException e) {
            // The native config library is absent or the config is bad: show it and go back to idle
            activity.errorMessage = e.toString();
            // Both posts run in order on the main thread: first the idle state, then kind 12, the
            // same kind applyDisconnectResult posts for an end with an error.
            activity.handler.post(new VpnStateRunnable(activity, 0));
            activity.handler.post(new ActivityActionRunnable(activity, 12));
        }
    }

    public static void stopVpnService(BBVActivity activity) {
        // Chooses by the protocol stored at connect time, not the current setting, so a protocol
        // changed in settings still stops the tunnel that is actually running.
        if ("udp".equals(activity.protocol)) {
            // WireGuard is stopped with an ACTION_STOP intent, which startService hands to the
            // running service instance.
            activity.startService(new Intent(activity, WireGuardVpnService.class).setAction(WireGuardVpnService.ACTION_STOP));
        } else {
            XrayVpnUtils.stopXrayVpn(activity);
        }
    }

    public static void requestVpnPermission(BBVActivity activity) {
        // A null intent means consent was given before
        Intent intent = VpnService.prepare(activity);
        if (intent == null) {
            // ActivityRunnable kind 0 is the same post onPermissionResult makes after the dialog
            // is granted.
            activity.handler.post(new ActivityRunnable(activity, 0));
            return;
        }
        // PERMISSION makes onConnectClick take its non-idle path while the system dialog is open;
        // the answer arrives in onPermissionResult.
        activity.connectionState = STATE_PERMISSION;
        activity.permissionLauncher.launch(intent);
    }

    public static void resetConnectionState(BBVActivity activity) {
        activity.connectionState = STATE_DISCONNECTED;
        activity.attempt = 0;
        // startTime 0 makes updateTimer return at once, so the next queued tick ends the timer
        // loop.
        activity.startTime = 0;
        setBusy(activity, false);
    }

    public static void clearConnecting(BBVActivity activity) {
        // Only the two in-between states fall back to idle; a tunnel already up stays CONNECTED
        // while actionPending is still cleared.
        if (activity.connectionState == STATE_PERMISSION || activity.connectionState == STATE_CONNECTING) {
            activity.connectionState = STATE_DISCONNECTED;
        }
        XrayState.actionPending = false;
    }

    public static void updateServerList(BBVActivity activity) {
        // The chosen server, its flag and its last ping
        VpnServer server = XrayState.currentServer;
        activity.serverFlag.setImageResource(server.flagRes);
        activity.serverCountry.setText(server.country);
        // Example: a ping of 84.6 shows as 85 ms; any value of 10 000 or more shows no text.
        activity.pingText.setText(server.ping < 10_000 ? activity.getString(R.string.ping_ms, Math.round(server.ping)) : "");
        activity.pingRank.setImageResource(server.rankIcon);
        updateLocation(activity);
    }

    public static void updatePing(BBVActivity activity) {
        // Pings run off the main thread; once measured the picker ranks the servers by them
        new Thread(() -> {
            // Runs on PingThread because loadServers and each measurePing may block.
            ServerList.loadServers();
            // Iterates a copy so the loop does not walk the live shared list during the slow
            // pings; the measured values are still written onto the shared server objects.
            for (Object item : new ArrayList(ServerList.servers)) {
                VpnServer server = (VpnServer) item;
                server.ping = ServerList.measurePing(server.serverIp);
            }
            // Set before the post, so the main-thread runnable of kind 3 sees it.
            XrayState.vpnStarting = true;
            activity.handler.post(new ActivityActionRunnable(activity, 3));
        }, "PingThread").start();
    }

    public static void updateLocation(BBVActivity activity) {
        // City and protocol; while a tunnel is up, the server address it reports
        String location = XrayState.currentServer.description + " · " + XrayState.getConnectionProtocol(activity).toUpperCase(Locale.ROOT);
        // Example: idle it reads city · TCP; once connected and the service has reported a
        // non-empty address, that address is appended as a third part.
        if (activity.connectionState == STATE_CONNECTED && !VpnState.serverIp.isEmpty()) {
            location += " · " + VpnState.serverIp;
        }
        activity.serverLocation.setText(location);
    }

    public static void showConnectedState(BBVActivity activity) {
        activity.statusText.setText(R.string.state_connected);
        activity.statusText.setTextColor(activity.getColor(R.color.colorGreenDark));
        activity.connectButton.setText(R.string.disconnect);
        hideProgress(activity);
        updateLocation(activity);
    }

    public static void showDisconnectedState(BBVActivity activity) {
        activity.statusText.setText(R.string.state_vpn_disconnected);
        activity.statusText.setTextColor(activity.getColor(R.color.colorBanner3));
        activity.connectButton.setText(R.string.connect);
        // Timer and traffic are cleared here; updateTimer stops ticking because the state is no
        // longer CONNECTED.
        activity.timerText.setText(R.string.timer_zero);
        activity.trafficText.setText("");
        hideProgress(activity);
        updateLocation(activity);
    }

    public static void showConnectingState(BBVActivity activity) {
        activity.statusText.setText(R.string.state_connecting);
        activity.statusText.setTextColor(activity.getColor(R.color.colorOrange));
        // The button reads Disconnect while connecting because onConnectClick sends any state but
        // DISCONNECTED down its second path, ActivityRunnable kind 1.
        activity.connectButton.setText(R.string.disconnect);
        showProgress(activity);
    }

    public static void refreshTraffic(BBVActivity activity) {
        // Tunnel traffic passes through this app's uid
        long rx = Math.max(0, TrafficStats.getUidRxBytes(Process.myUid()));
        long tx = Math.max(0, TrafficStats.getUidTxBytes(Process.myUid()));
        // Example: 1 500 000 received and 250 000 sent bytes show as short sizes near 1.5 MB and
        // 250 kB, with units following the platform and locale.
        activity.trafficText.setText(activity.getString(R.string.traffic,
                Formatter.formatShortFileSize(activity, rx), Formatter.formatShortFileSize(activity, tx)));
    }

    public static void showProgress(BBVActivity activity) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    public static void hideProgress(BBVActivity activity) {
        // INVISIBLE keeps the bar's space so the layout does not shift between states.
        activity.progressBar.setVisibility(View.INVISIBLE);
    }

    public static void enableButtons(BBVActivity activity) {
        activity.connectButton.setEnabled(true);
        // The server row is locked and unlocked together with the button through setBusy, so the
        // server cannot be changed while busy.
        activity.serverRow.setEnabled(true);
    }

    public static void disableButtons(BBVActivity activity) {
        activity.connectButton.setEnabled(false);
        activity.serverRow.setEnabled(false);
    }

    public static void updatePremiumViews(BBVActivity activity) {
        activity.premiumBadge.setVisibility(activity.premium ? View.VISIBLE : View.GONE);
        activity.premiumButton.setVisibility(activity.premium ? View.GONE : View.VISIBLE);
        // Premium hides the banner; a free user gets it through loadAd.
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
                // Any setup code but OK stops here; the user stays free and plans stays empty, so
                // onLaunchResult shows purchase_failed.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
                // Both plan ids are queried in one request as subscription products.
                for (String planId : new String[]{XrayState.monthlyPlanId, XrayState.yearlyPlanId}) {
                    products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(planId)
                            .setProductType(BillingClient.ProductType.SUBS).build());
                }
                activity.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                        (detailsResult, details) -> {
                            for (ProductDetails productDetails : details.getProductDetailsList()) {
                                List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                                // A product without any subscription offer is skipped, and with it
                                // its price and plan.
                                if (offers == null || offers.isEmpty()) {
                                    continue;
                                }
                                // The last phase is the recurring price, after any trial or intro phase.
                                List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                                // Example: a free trial phase followed by a monthly phase stores
                                // the monthly phase as the price; only the first offer is used,
                                // and its token goes into PurchaseInfo for the purchase flow.
                                XrayState.planPrices.put(productDetails.getProductId(), phases.get(phases.size() - 1));
                                activity.plans.put(productDetails.getProductId(), new PurchaseInfo(productDetails, offers.get(0).getOfferToken()));
                            }
                        });
                // Called right after the details query is sent, not in its callback, so prices and
                // owned purchases may arrive in either order.
                checkSubscription(activity);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public static void checkSubscription(BBVActivity activity) {
        // The answer goes to a BillingCallbacks of kind 0, the same kind registered as the
        // purchases listener in onCreate.
        activity.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(), new BillingCallbacks(activity, 0));
    }

    public static void checkForUpdate(BBVActivity activity) {
        // One BillingCallbacks kind serves both listeners; a failed task skips the success
        // listener but still fires the complete one.
        activity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new BillingCallbacks(activity, 7))
                .addOnCompleteListener(new BillingCallbacks(activity, 7));
    }

    public static void requestReview(BBVActivity activity) {
        // Same pattern as checkForUpdate: success gives the review info, completion is called on
        // failure as well.
        activity.reviewManager.requestReviewFlow().addOnSuccessListener(new BillingCallbacks(activity, 0))
                .addOnCompleteListener(new BillingCallbacks(activity, 0));
    }

    public static void saveSettings(BBVActivity activity) {
        // apply writes in the background; the excluded-app set goes under the SP_TUNNELED_APPS
        // key, which loadSettings reads back.
        activity.getSharedPreferences(XrayState.SHARED_PREF_NAME, MODE_PRIVATE).edit()
                .putString("server_ip", XrayState.currentServer.serverIp)
                .putStringSet(activity.getString(R.string.SP_TUNNELED_APPS), XrayState.excludedApps).apply();
    }

    public static void loadSettings(BBVActivity activity) {
        // The saved server, else the first of the list; the apps that bypass the tunnel
        SharedPreferences prefs = activity.getSharedPreferences(XrayState.SHARED_PREF_NAME, MODE_PRIVATE);
        // loadServers runs first so findByHost has a list to search.
        ServerList.loadServers();
        VpnServer server = ServerList.findByHost(prefs.getString("server_ip", ""));
        // A missing or unknown saved address falls back to the first server, so the list must hold
        // at least one entry.
        XrayState.currentServer = server != null ? server : (VpnServer) ServerList.servers.get(0);
        // The set returned by getStringSet must not be modified, so a fresh HashSet is kept; an
        // absent key yields an empty set.
        XrayState.excludedApps = new HashSet<>(prefs.getStringSet(activity.getString(R.string.SP_TUNNELED_APPS), new HashSet<>()));
    }

    public static void updateTimer(BBVActivity activity) {
        // Ticks once a second while connected
        if (activity.connectionState != STATE_CONNECTED || activity.startTime == 0) {
            return;
        }
        // Example: 2 300 ms after start, DelayedCall kind 0 gets 2 300 and kind 3 gets 1000 − 300
        // = 700 ms, the time to the next whole second, so ticks stay aligned.
        long elapsed = SystemClock.elapsedRealtime() - activity.startTime;
        new DelayedCall(0, elapsed, activity).run();
        new DelayedCall(3, 1000 - elapsed % 1000, activity).run();
        refreshTraffic(activity);
    }

    public static void showRateDialog(BBVActivity activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.rate_title).setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    // The store app when there is one, else the store page in a browser.
                    try {
                        // ActivityNotFoundException means no app handles the market scheme; the
                        // web page is the fallback.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=bbv.avdev.bbvpn")));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=bbv.avdev.bbvpn")));
                    }
                })
                .setNegativeButton(R.string.rate_later, null).show();
    }

    public static void showErrorDialog(BBVActivity activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.connection_error).setMessage(activity.errorMessage)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showToastMessage(BBVActivity activity) {
        // The last message a service sent, such as "Server unreachable"
        if (VpnState.statusMessage != null) {
            // Null means no service has sent a message yet, and then nothing is shown.
            Toast.makeText(activity, VpnState.statusMessage, Toast.LENGTH_SHORT).show();
        }
    }

    public static void closeDrawer(BBVActivity activity) {
        activity.drawer.closeDrawer(GravityCompat.START);
    }

    public static void retryConnection(BBVActivity activity, boolean flag, int index) {
        // May run on the scheduler thread: the result is applied on the main thread
        getHandler(activity).post(new FlagIndexRunnable(activity, flag, index, 0));
    }

    public static void onDelayedAction(BBVActivity activity, boolean flag, int index) {
        // Attempt index starts the tunnel now; until the last attempt a retry follows after
        // XrayState.actionDelayMs, and the last one gets that long before the screen gives up
        activity.attempt = index;
        // attempt is set before the start, so applyConnectResult judges later retries against this
        // attempt number.
        startVpnService(activity);
        // With MAX_ATTEMPTS 3, attempts 1 and 2 each schedule the next one; attempt 3 schedules
        // DelayedCall kind 2 after actionDelayMs instead.
        if (index < MAX_ATTEMPTS) {
            new ScheduledAction(new ActionModeCallback(activity, flag, index), true, index).run();
        } else {
            new DelayedCall(2, XrayState.actionDelayMs, activity).run();
        }
    }

    public static void applyConnectResult(BBVActivity activity, boolean flag, int index) {
        // flag: the tunnel is up. Otherwise attempt index is due, unless the tunnel came up, the
        // user stopped it or a newer connection started since.
        if (flag) {
            // Connected: actionPending is cleared, the busy look removed, and the current
            // elapsedRealtime passed on through DelayedCall kind 1.
            activity.connectionState = STATE_CONNECTED;
            XrayState.actionPending = false;
            setBusy(activity, false);
            showConnectedState(activity);
            new DelayedCall(1, SystemClock.elapsedRealtime(), activity).run();
            return;
        }
        // Example: with attempt 1 running, a retry for index 2 proceeds; once attempt is 2, or the
        // state has left CONNECTING, that same retry is dropped.
        if (activity.connectionState == STATE_CONNECTING && index == activity.attempt + 1) {
            onDelayedAction(activity, true, index);
        }
    }

    public static void applyDisconnectResult(BBVActivity activity, boolean flag, int index) {
        // A final state other than connected; flag: it is an error; index: 0 WireGuard, 1 Xray.
        // Only the running tunnel going down resets the screen: while connecting, the retries decide.
        if (activity.connectionState != STATE_CONNECTED || index != ("udp".equals(activity.protocol) ? 0 : 1)) {
            return;
        }
        // State is reset before the redraw so the screen shows as disconnected.
        resetConnectionState(activity);
        activity.refreshConnectionUi();
        activity.errorMessage = VpnState.statusMessage;
        // Kind 12 follows an error end and kind 28 any other end; errorMessage is set before
        // either is posted.
        activity.handler.post(new ActivityActionRunnable(activity, flag ? 12 : 28));
    }

    public static void onPermissionResult(BBVActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // Granted takes the same ActivityRunnable kind 0 as the no-dialog path in
            // requestVpnPermission; refused posts VpnStateRunnable kind 2.
            activity.handler.post(new ActivityRunnable(activity, 0));
        } else {
            activity.handler.post(new VpnStateRunnable(activity, 2));
        }
    }

    public static void onSettingsResult(BBVActivity activity, ActivityResult result) {
        // Settings stores the protocol and returns no result: a new one restarts a running tunnel
        updateLocation(activity);
        // Only a connected tunnel whose stored protocol differs from the setting restarts; a
        // tunnel still connecting keeps its protocol.
        if (activity.connectionState == STATE_CONNECTED && !activity.protocol.equals(XrayState.getConnectionProtocol(activity))) {
            // DelayedHolderRunnable kind 0 is the restart post shared with onServerSelectResult
            // and onAppsSettingsResult.
            activity.handler.post(new DelayedHolderRunnable(new ActivityRefHolder(activity), 0));
        }
    }

    public static void onServerSelectResult(BBVActivity activity, ActivityResult result) {
        Intent data = result.getData();
        // Cancel, no data or no server_ip extra keep the current server.
        if (result.getResultCode() != RESULT_OK || data == null || !data.hasExtra("server_ip")) {
            return;
        }
        VpnServer server = ServerList.findByHost(data.getStringExtra("server_ip"));
        // An address that ServerList does not know is ignored as well.
        if (server == null) {
            return;
        }
        XrayState.currentServer = server;
        // Saved and shown before any restart is posted, so the restarted tunnel reads the new
        // XrayState.currentServer.
        saveSettings(activity);
        updateServerList(activity);
        // A running tunnel moves to the new server
        if (activity.connectionState == STATE_CONNECTED) {
            activity.handler.post(new DelayedHolderRunnable(new ActivityRefHolder(activity), 0));
        }
    }

    public static void onAppsSettingsResult(BBVActivity activity, ActivityResult result) {
        // The services take the excluded apps at start, so a running tunnel restarts to apply them
        saveSettings(activity);
        if (activity.connectionState == STATE_CONNECTED) {
            activity.handler.post(new DelayedHolderRunnable(new ActivityRefHolder(activity), 0));
        }
    }

    public static void onLaunchResult(BBVActivity activity, ActivityResult result) {
        // The subscription screen's choice: -1 cancel, 1 monthly, 2 yearly.
        Intent data = result.getData();
        // No data counts as cancel; any planType below 1 returns without a purchase.
        int planType = data == null ? -1 : data.getIntExtra("planType", -1);
        if (planType < 1) {
            return;
        }
        // Plan 1 maps to the monthly id, any other plan to the yearly one.
        PurchaseInfo purchaseInfo = activity.plans.get(planType == 1 ? XrayState.monthlyPlanId : XrayState.yearlyPlanId);
        // plans is empty when billing setup or the details query failed, or when the query has not
        // answered yet.
        if (purchaseInfo == null) {
            Toast.makeText(activity, R.string.purchase_failed, Toast.LENGTH_LONG).show();
            return;
        }
        // TaskRunner kind 1 gets the plan type and the chosen offer.
        activity.handler.post(new TaskRunner(activity, planType, purchaseInfo, 1));
    }

    public static void onConnectClick(BBVActivity activity, View view) {
        if (activity.connectionState == STATE_DISCONNECTED) {
            // Idle posts kind 20, the post startVpnService makes when consent is gone; every other
            // state, permission and connecting included, takes the second path.
            activity.handler.post(new ActivityActionRunnable(activity, 20));
        } else {
            activity.handler.post(new ActivityRunnable(activity, 1));
        }
    }

    public static void onServerListClick(BBVActivity activity, View view) {
        closeDrawer(activity);
        activity.serversLauncher.launch(new Intent(activity, ServersActivity.class));
    }

    public static void onSettingsClick(BBVActivity activity, View view) {
        closeDrawer(activity);
        // One listener serves both drawer items; the view id picks the screen.
        if (view.getId() == R.id.menu_apps) {
            activity.appsLauncher.launch(new Intent(activity, AppsSetingsActivity.class));
        } else {
            activity.settingsLauncher.launch(new Intent(activity, SettingsActivity.class));
        }
    }

    public static void onMenuClick(BBVActivity activity, View view) {
        activity.drawer.openDrawer(GravityCompat.START);
    }

    public static void onCloseClick(BBVActivity activity, View view) {
        closeDrawer(activity);
    }

    public static void applyElapsedTime(BBVActivity activity, long value) {
        // Example: 3 725 000 ms gives 3 725 s and 01:02:05; hours do not wrap, so 100 hours prints
        // 100:00:00.
        long seconds = value / 1000;
        activity.timerText.setText(String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public static void applyStartTime(BBVActivity activity, long value) {
        activity.startTime = value;
        updateTimer(activity);
    }

    public static void applyTimeout(BBVActivity activity, long value) {
        // After value ms a tunnel still connecting counts as failed (VpnStateRunnable kind 1)
        activity.handler.postDelayed(new VpnStateRunnable(activity, 1), value);
    }

    public static void applyDelay(BBVActivity activity, long value) {
        // The next timer tick, value ms from now
        activity.handler.removeCallbacks(activity.timerTick);
        activity.handler.postDelayed(activity.timerTick, value);
    }

    public static int getConnectionState(BBVActivity activity) {
        return activity.connectionState;
    }

    public static void setBusy(BBVActivity activity, boolean busy) {
        if (busy) {
            disableButtons(activity);
            showProgress(activity);
        } else {
            enableButtons(activity);
            hideProgress(activity);
        }
    }

    public static Handler getHandler(BBVActivity activity) {
        return activity.handler;
    }

    public static Handler getMainHandler(BBVActivity activity) {
        return activity.handler;
    }

    public static void handlePurchase(BBVActivity activity, Purchase purchase) {
        // Pending and unspecified purchases are left alone and do not grant premium.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // A new subscription counts only once it is acknowledged.
        if (!purchase.isAcknowledged()) {
            // Unacknowledged purchases go to PurchaseRunnable kind 1; new ones arrive through kind
            // 0.
            activity.handler.post(new PurchaseRunnable(activity, purchase, 1));
            return;
        }
        activity.premium = true;
        updatePremiumViews(activity);
    }

    public static void acknowledgePurchase(BBVActivity activity, Purchase purchase) {
        // The acknowledge result comes back through BillingCallbacks kind 0.
        activity.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build(), new BillingCallbacks(activity, 0));
    }

    public static void onPurchaseAcknowledged(BBVActivity activity, BillingResult result) {
        // premium is set only on OK, and the views follow through ActivityActionRunnable kind 17,
        // the same post onPurchasesQueried makes after changing premium.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            activity.premium = true;
            activity.handler.post(new ActivityActionRunnable(activity, 17));
        }
    }

    public static void onPurchasesUpdated(BBVActivity activity, BillingResult result, List list) {
        // OK with a null list does nothing; USER_CANCELED is silent; every other code shows
        // purchase_failed.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Object purchase : list) {
                // Each purchase gets its own post and is judged by PurchaseRunnable kind 0.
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
        // Posts run in order: the free views first, then each purchase, so an owned subscription
        // can only raise premium again after the free views were posted.
        activity.handler.post(new ActivityActionRunnable(activity, 17));
        for (Object purchase : list) {
            activity.handler.post(new PurchaseRunnable(activity, (Purchase) purchase, 0));
        }
    }

    public static void invokeLaunchPurchaseFlowCoded(int code, PurchaseInfo purchaseInfo, BBVActivity activity) {
        // The offer token saved in restoreSubscription selects which subscription offer is bought.
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(purchaseInfo.productDetails)
                        .setOfferToken(purchaseInfo.offerToken).build())).build();
        // Only the launch result is checked here; the outcome of the purchase arrives later at the
        // client's purchases listener.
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
        // Only an available update that allows the immediate type starts the flow, which covers
        // the app until it finishes.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            activity.appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                    .addOnSuccessListener(new SideSheetCallback(activity, 21));
        }
    }

    public static void onReviewInfo(BBVActivity activity, ReviewInfo info) {
        // The success listener fires when the flow ends; it does not say whether a review was
        // written.
        activity.reviewManager.launchReviewFlow(activity, info).addOnSuccessListener(new SideSheetCallback(activity, 22));
    }

    public static void onTaskSuccess(int tag, Object result, BBVActivity activity) {
        // Tag 21: the update flow ended with this result code; tag 22: the review flow ended.
        Log.i("BBVActivity", "Play flow " + tag + " finished: " + result);
    }

    public void restartVpn() {
        // Stop runs before startConnection because startConnection overwrites protocol; reversed,
        // the stop would go to the new protocol's service.
        stopVpnService(this);
        startConnection(this);
    }

    public void refreshStatus() {
        // The last status a service reported; a tunnel found up (screen recreated) is shown as such
        if (VpnState.statusResId != 0) {
            statusText.setText(VpnState.statusResId);
        }
        // A service reporting a tunnel up while this screen is idle means the screen was
        // recreated; it adopts the service's protocol so a later stop reaches that service.
        if (VpnState.statusCode == 1 && connectionState == STATE_DISCONNECTED) {
            protocol = VpnState.protocol;
            // flag true takes the connected branch, which ignores the index.
            applyConnectResult(this, true, 0);
            // The tunnel may have ended while the screen was closed: its service replays its status
            startService("udp".equals(protocol)
                    ? new Intent(this, WireGuardVpnService.class).setAction(WireGuardVpnService.ACTION_QUERY_STATUS)
                    : new Intent(this, XrayVpnService.class).setAction("bbv.avdev.bbvpn.xray.ACTION_QUERY_STATUS"));
        }
        updateLocation(this);
    }

    public void refreshConnectionUi() {
        // PERMISSION falls to the last branch and shows as connecting.
        if (connectionState == STATE_CONNECTED) {
            showConnectedState(this);
        } else if (connectionState == STATE_DISCONNECTED) {
            showDisconnectedState(this);
        } else {
            showConnectingState(this);
        }
    }

    public void updateConnectionUi(boolean flag, int index) {
        // flag: the buttons take clicks; index: the connect attempt now running
        attempt = index;
        // attempt is set first, so the redraw and any later result see the new number.
        refreshConnectionUi();
        // Posts ObjectFlagRunnable kind 0 with the inverted flag.
        handler.post(new ObjectFlagRunnable(0, this, !flag));
    }
}

/*
 * Runs an Android VPN service that opens a TUN interface and hands its file descriptor and a JSON
 * config to a core thread, reporting progress through a notification and a package-scoped status
 * broadcast. ACTION_START resets the shared atomic flags, registers a network callback, builds the
 * tunnel and starts the core; the core then calls startup or shutdown, and shutdown either retries
 * through scheduleReconnect or reports failure. Every stop path (ACTION_STOP, onRevoke, onDestroy,
 * failed start) ends in stopVpn, whose stopped flag then mutes later state and notification
 * updates.
 */
package bbv.avdev.bbvpn.xray;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.IpPrefix;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import bbv.avdev.bbvpn.BBVActivity;
import bbv.avdev.bbvpn.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import libv2ray.CoreCallbackHandler;

import unnamed.UnderlyingNetworkCallback;
import unnamed.WatchdogTask;
import unnamed.ServiceCallbackTask;
import unnamed.VpnStopTask;
import unnamed.TaskRunner;
import androidx.core.app.NotificationCompat;
import unnamed.StateMapper;

public class XrayVpnService extends VpnService implements CoreCallbackHandler {

    /**
     * Public resolvers set on the tunnel; the same list is pushed as DNS servers for every
     * session.
     */
    public static final String[] DNS_SERVERS = {"1.1.1.1", "1.0.0.1", "8.8.8.8", "8.8.4.4"};

    /**
     * Thread interrupted by stopVpn; scheduleReconnect replaces it with the reconnect thread, so a
     * stop also interrupts a pending reconnect.
     */
    public volatile Thread           coreThread;

    /**
     * Passed to setWhen for each notification; 0 keeps the builder's own timestamp.
     */
    public long     notificationWhen = 0;

    public String   serverAddress = "";
    public int      serverPort = 443;
    public String   serverName = "";
    public String   serverLocation = "";
    public String   serverIp = "";
    public ArrayList<String> excludedApps = new ArrayList<>();

    public volatile String statusName = "DISCONNECTED";
    public volatile String statusMessage = "";
    /**
     * These three status fields are cached so ACTION_QUERY_STATUS can replay the last broadcast
     * without waiting for a new state change.
     */
    public volatile int statusResId = R.string.state_vpn_disconnected;

    public UnderlyingNetworkCallback networkCallback;

    public volatile boolean           autoReconnect      = true;
    /**
     * Concurrent set, so it can be changed from callback threads while clearNetworkCallback clears
     * it.
     */
    public final Set<Network>         trackedNetworks     = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Guards notify and cancel of notification 8823, so a notification cannot be re-posted after
     * stopVpn cancels it.
     */
    public final Object stateLock = new Object();
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final AtomicBoolean serverUnreachable = new AtomicBoolean(false);
    public final AtomicBoolean startRequested = new AtomicBoolean(false);
    public final AtomicBoolean revoked = new AtomicBoolean(false);

    public final AtomicBoolean retryAllowed = new AtomicBoolean(false);
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Acts as a single-flight latch for scheduleReconnect; stopVpn sets it true so no reconnect
     * can start after a stop.
     */
    public final AtomicBoolean reconnecting = new AtomicBoolean(false);

    public volatile String configJson;
    public ParcelFileDescriptor tunFd;


    // Adds IPv4 routes covering everything except the single host serverIp (/32).
    public static void addRoutesExcluding(Builder b, int prefix, int prefixLen, int serverIp) {
        // A shift by 32 in Java is taken mod 32 and would leave all bits set, so length 0 is
        // special-cased to an empty mask.
        int mask = prefixLen == 0 ? 0 : (0xFFFFFFFF << (32 - prefixLen));

        // If the server lies outside this block, the whole block is routed and recursion stops.
        if ((prefix & mask) != (serverIp & mask)) {
            // The arithmetic shift copies the sign bit, but masking each part with 0xFF still
            // yields the correct 0–255 octet.
            b.addRoute((prefix >> 24 & 0xFF) + "."
                    + (prefix >> 16 & 0xFF) + "."
                    + (prefix >> 8 & 0xFF) + "."
                    + (prefix & 0xFF), prefixLen);
            return;
        }
        // Splitting stops at the server's own /32, which is never added as a route.
        if (prefixLen == 32) return;

        int newPrefixLen = prefixLen + 1;
        addRoutesExcluding(b, prefix, newPrefixLen, serverIp);
        addRoutesExcluding(b, prefix | (1 << (31 - prefixLen)), newPrefixLen, serverIp);
    }

    // Sends a minimal DNS query over TCP and reports whether a length-prefixed reply arrives.
    public static boolean isDnsReachable(String host) throws IOException {
        byte[] header = {0x12, 0x34, 0x01, 0x00, 0x00, 0x01,
                         0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                         0x00, 0x00, 0x01, 0x00, 0x01};
        // Frames the message for DNS over TCP: a two-byte big-endian length, here 0 and 17,
        // followed by the message.
        byte[] query = new byte[2 + header.length];
        query[0] = 0;
        query[1] = (byte) header.length;
        System.arraycopy(header, 0, query, 2, header.length);

        try (Socket socket = new Socket()) {
            // Both the connect and each read give up after 5000 ms; a read timeout surfaces as an
            // IOException to the caller rather than as false.
            socket.connect(new InetSocketAddress(host, 53), 5000);
            socket.setSoTimeout(5000);

            OutputStream out = socket.getOutputStream();
            out.write(query);
            out.flush();

            InputStream in = socket.getInputStream();
            byte[] lenBuf = new byte[2];
            int total = 0;
            // Loops because a read may return a single byte; end of stream before two bytes means
            // no reply. The reply body is never read or checked.
            while (total < 2) {
                int n = in.read(lenBuf, total, 2 - total);
                if (n < 0) return false;
                total += n;
            }
            return true;
        }
    }

    /**
     * The channel id must match the one created in onStartCommand; a title with the server name
     * and location is used only when serverName is non-empty.
     */
    public final Notification buildNotification(long when, String contentText) {
        String title;
        if (!serverName.isEmpty()) {
            title = getString(R.string.notifcation_title,
                    "Xray - " + serverName + " (" + serverLocation + ")");
        } else {
            title = getString(R.string.notifcation_title_notconnect);
        }

        Intent launchMain = new Intent(this, BBVActivity.class);
        launchMain.setAction(Intent.ACTION_MAIN);
        launchMain.addCategory(Intent.CATEGORY_LAUNCHER);
        launchMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request codes 1 here and 3 below (0 for the configure intent) keep the PendingIntents
        // distinct so FLAG_UPDATE_CURRENT does not overwrite one with another.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 1, launchMain,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The Disconnect action routes back into onStartCommand as ACTION_STOP.
        Intent stopIntent = new Intent(this, XrayVpnService.class);
        stopIntent.setAction("bbv.avdev.bbvpn.xray.ACTION_STOP");
        PendingIntent stopPi = PendingIntent.getService(this, 3, stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "bbvpn_xray_status");
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentIntent(contentIntent);
        builder.addAction(R.drawable.ic_notification, getString(R.string.disconnect), stopPi);
        builder.setOngoing(true);
        builder.setCategory(Notification.CATEGORY_SERVICE);
        builder.setColorized(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setSilent(true);
        builder.setShowWhen(true);
        builder.setColor(getColor(R.color.colorBlue));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
        }

        if (when != 0) builder.setWhen(when);
        return builder.build();
    }


    /**
     * Sets up a 1280-byte MTU and a /30 address, then routes all IPv4 traffic except the proxy
     * server's own address, so the core's connection to the server does not loop back into the
     * tunnel.
     */
    public final ParcelFileDescriptor establishTunnel() {
        String sessionName = "BBVPN Xray - " + (!serverName.isEmpty()
                ? serverName + " (" + serverLocation + ")" : "");
        Builder builder = new Builder();
        builder.setMtu(1280);
        builder.setSession(sessionName);
        builder.addAddress("10.233.233.1", 30);
        for (int i = 0; i < DNS_SERVERS.length; i++) {
            builder.addDnsServer(DNS_SERVERS[i]);
        }
        String serverAddr = this.serverAddress;
        if (serverAddr != null && !serverAddr.isEmpty()) {
            try {
                // getByName may perform a DNS lookup for a host name; any failure here drops to
                // the catch, which routes everything without an exclusion.
                byte[] ipBytes = InetAddress.getByName(serverAddr).getAddress();
                int ipInt = ((ipBytes[0] & 0xFF) << 24) | ((ipBytes[1] & 0xFF) << 16)
                          | ((ipBytes[2] & 0xFF) << 8)  | (ipBytes[3] & 0xFF);
                // API 33 and up can exclude the /32 directly; older versions get the 32 split
                // routes from addRoutesExcluding.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    builder.addRoute("0.0.0.0", 0);
                    InetAddress excluded = InetAddress.getByName(serverAddr);
                    builder.excludeRoute(new IpPrefix(excluded, 32));
                } else {
                    addRoutesExcluding(builder, 0, 0, ipInt);
                }
            } catch (Exception e) {
                builder.addRoute("0.0.0.0", 0);
            }
        } else {
            builder.addRoute("0.0.0.0", 0);
        }
        try {
            // IPv6 default route is added when the builder accepts it; a failure is ignored and
            // the tunnel stays IPv4-only.
            builder.addRoute("::", 0);
        } catch (Exception ignored) {}
        // Null lets the system track the current default network as the underlying network.
        builder.setUnderlyingNetworks(null);
        for (String pkg : excludedApps) {
            // Each package is tried separately, so an unknown package name skips only that entry.
            try { builder.addDisallowedApplication(pkg); } catch (Exception ignored) {}
        }
        Intent configIntent = new Intent(this, BBVActivity.class);
        builder.setConfigureIntent(PendingIntent.getActivity(this, 0, configIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // establish may return null, which onStartCommand treats as a TUN error.
        return builder.establish();
    }

    public final void onServerUnreachable() {
        if (stopped.get() || revoked.get()) return;
        // While retries are allowed, failure goes to the backoff path instead of ending the
        // session.
        if (retryAllowed.get()) {
            scheduleReconnect();
            return;
        }
        serverUnreachable.set(true);
        updateState(7, "Server unreachable");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new ServiceCallbackTask(this, 0));
    }

    public final void updateState(int state, String msg) {
        // After a stop, codes 1, 3 and 4 are dropped so a late progress report cannot replace the
        // final status; other codes still pass.
        if (stopped.get() && (state == 1 || state == 4 || state == 3)) {
            return;
        }
        String vpnStateName;
        int resId;
        try {
            // The raw code is first passed through StateMapper.mapState; only mapped values 0, 2,
            // 3 and 6 get their own label, and all others show as DISCONNECTED.
            switch (StateMapper.mapState(state)) {
                case 0:
                    vpnStateName = "CONNECTED";
                    resId = R.string.state_connected;
                    break;
                case 2:
                case 3:
                    vpnStateName = "CONNECTING";
                    resId = R.string.state_wait;
                    break;
                case 6:
                    vpnStateName = "CONNECTION_ERROR";
                    resId = R.string.connection_error;
                    break;
                default:
                    vpnStateName = "DISCONNECTED";
                    resId = R.string.state_vpn_disconnected;
                    break;
            }
            broadcastStatus(resId, vpnStateName, msg);
            updateNotification(msg);
        } catch (Exception ignored) {
        }
    }

    /**
     * Spaces retries at attempt × 2000 ms: 2000, 4000, 6000, 8000 and 10000 ms for attempts 1 to
     * 5; the sixth call gives up and reports the server unreachable.
     */
    public final void scheduleReconnect() {
        if (stopped.get() || revoked.get()) return;
        // Only one reconnect can be pending; a second call while reconnecting is true returns at
        // once.
        if (!reconnecting.compareAndSet(false, true)) return;
        int attempt = retryCount.incrementAndGet();
        if (attempt > 5) {
            reconnecting.set(false);
            serverUnreachable.set(true);
            updateState(7, "Server unreachable");
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new ServiceCallbackTask(this, 0));
            return;
        }
        updateState(4, "Reconnecting…");
        long delay = Math.min(attempt * 2000L, 15000L);
        Thread reconnectThread = new Thread(new VpnStopTask(delay, 0, this),
                "XrayReconnect");
        reconnectThread.setDaemon(true);
        // Stored as coreThread so that stopVpn interrupts the delayed reconnect.
        coreThread = reconnectThread;
        reconnectThread.start();
    }

    public final void broadcastStatus(int resId, String stateName, String message) {
        this.statusName = stateName;
        // The cached message is normalised to an empty string, while the broadcast extra carries
        // the original value, which may be null.
        this.statusMessage = message != null ? message : "";
        this.statusResId = resId;
        try {
            Intent intent = new Intent("bbv.avdev.bbvpn.xray.STATUS");
            // Limited to this package and to receivers holding the status permission.
            intent.setPackage(getPackageName());
            intent.putExtra("xray_status", stateName);
            intent.putExtra("xray_message", message);
            intent.putExtra("xray_res_id", resId);
            intent.putExtra("xray_server_ip", serverIp);
            intent.putExtra("xray_server_name", serverName);
            intent.putExtra("xray_server_loc", serverLocation);
            sendBroadcast(intent, "bbv.avdev.bbvpn.permission.XRAY_STATUS");
        } catch (Exception ignored) {
        }
    }

    public final void stopVpn() {
        // Compare-and-set makes stop idempotent; only the first caller tears down.
        if (!stopped.compareAndSet(false, true)) return;
        reconnecting.set(true);
        Thread core = coreThread;
        coreThread = null;
        if (core != null) core.interrupt();
        clearNetworkCallback();

        // Keeps a "Server unreachable" status visible instead of overwriting it with
        // "Disconnected".
        if (!serverUnreachable.get()) {
            updateState(6, "Disconnected");
        }

        // The field is cleared before the descriptor is handed to a separate thread, so
        // onStartCommand no longer sees a live tunnel.
        ParcelFileDescriptor fd = this.tunFd;
        tunFd = null;
        new Thread(new WatchdogTask(27, fd), "Xray-Stop-Thread").start();

        // stopped is already true here, and updateNotification checks it under the same lock, so
        // no notify can follow this cancel.
        synchronized (stateLock) {
            try {
                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) nm.cancel(8823);
            } catch (Exception ignored) {}
        }

        stopForeground(true);
        stopSelf();
    }

    public final void clearNetworkCallback() {
        trackedNetworks.clear();
        if (networkCallback != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // Unregistering a callback that is not registered throws, which is swallowed; the
                // field is nulled either way.
                if (cm != null) cm.unregisterNetworkCallback(networkCallback);
            } catch (Exception ignored) {}
            networkCallback = null;
        }
    }

    public final void updateNotification(String text) {
        synchronized (stateLock) {
            // Checked inside the lock so it pairs with the cancel in stopVpn.
            if (stopped.get()) return;
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm == null) return;
            nm.notify(8823, buildNotification(notificationWhen, text));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from a system restart of a sticky service; without a config there is
        // nothing to start.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String action = intent.getAction();

        if ("bbv.avdev.bbvpn.xray.ACTION_QUERY_STATUS".equals(action)) {
            broadcastStatus(statusResId, statusName, statusMessage);
            return START_NOT_STICKY;
        }

        if ("bbv.avdev.bbvpn.xray.ACTION_START".equals(action)) {
            // A start while a tunnel is up and not stopped is ignored.
            if (tunFd != null && !stopped.get()) return START_NOT_STICKY;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (nm != null) {

                        // Replaces the channel under the old id with a silent, non-vibrating one
                        // under the id buildNotification uses.
                        nm.deleteNotificationChannel("bbvpn_xray_channel");

                        String channelName = getString(R.string.app_name) + " Xray";
                        NotificationChannel channel = new NotificationChannel("bbvpn_xray_status", channelName, NotificationManager.IMPORTANCE_DEFAULT);
                        channel.setSound(null, null);
                        channel.enableVibration(false);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        channel.setDescription("BBVPN Xray connection status");
                        channel.setShowBadge(false);
                        nm.createNotificationChannel(channel);
                    }
                } catch (Exception ignored) {}
            }
            // Entering the foreground comes before config validation, so the service is foreground
            // even on the error path.
            startForeground(8823, buildNotification(notificationWhen, getString(R.string.state_connecting)));

            String config = intent.getStringExtra("extra_config_json");
            if (config == null || config.isEmpty()) {
                updateState(6, "Config error");
                stopSelf();
                return START_NOT_STICKY;
            }
            this.serverAddress = intent.getStringExtra("extra_xray_server_address");
            serverPort = intent.getIntExtra("extra_xray_server_port", 443);
            if (this.serverAddress == null) {
                this.serverAddress = "";
            }
            serverName = intent.getStringExtra("extra_xray_server_name");
            serverLocation = intent.getStringExtra("extra_xray_server_loc");
            serverIp = intent.getStringExtra("extra_xray_server_ip");
            excludedApps = intent.getStringArrayListExtra("extra_xray_excluded_apps");
            if (serverName == null) serverName = "";
            if (serverLocation == null) serverLocation = "";
            if (serverIp == null) serverIp = "";
            if (excludedApps == null) excludedApps = new ArrayList<>();

            // All session flags and the retry counter are reset so state from a previous session
            // does not leak into this one.
            stopped.set(false);
            serverUnreachable.set(false);
            startRequested.set(false);
            revoked.set(false);

            retryAllowed.set(false);
            retryCount.set(0);
            reconnecting.set(false);

            clearNetworkCallback();
            try {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                if (cm != null) {
                    networkCallback = new UnderlyingNetworkCallback(2, this);
                    // Watches only non-VPN networks with internet, so the tunnel itself is not
                    // tracked.
                    NetworkRequest req = new NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                            .build();
                    cm.registerNetworkCallback(req, networkCallback);
                }
            } catch (Exception e) {
                networkCallback = null;
            }

            this.configJson = config;
            updateState(4, "Connecting…");

            try {
                tunFd = establishTunnel();
            } catch (Exception e) {
                updateState(6, "TUN error");
                stopVpn();
                // Start paths return START_REDELIVER_INTENT, so a killed process is restarted with
                // this same intent and config.
                return START_REDELIVER_INTENT;
            }
            if (tunFd == null) {
                updateState(6, "TUN error");
                stopVpn();
                return START_REDELIVER_INTENT;
            }

            // The core receives only the raw descriptor number; tunFd must stay open until stopVpn
            // hands it off.
            int fd = tunFd.getFd();
            new Thread(new TaskRunner(this, config, fd, 7), "XrayCore-Start").start();
            return START_REDELIVER_INTENT;
        }

        if ("bbv.avdev.bbvpn.xray.ACTION_STOP".equals(action)) {
            // Marking revoked makes a later shutdown callback take the disconnected path rather
            // than retrying.
            revoked.set(true);
            if (!stopped.get()) {
                stopVpn();
            }
            return START_NOT_STICKY;
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearNetworkCallback();
        // Covers destruction without an explicit stop, so the tunnel and notification are still
        // torn down.
        if (!stopped.get()) stopVpn();
    }

    @Override
    public void onRevoke() {
        // The system calls this when VPN permission is withdrawn; the app's activity is brought
        // forward before teardown.
        revoked.set(true);
        Intent mainIntent = new Intent(this, BBVActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        try {
            startActivity(mainIntent);
        } catch (Exception ignored) {}
        stopVpn();
    }

    /**
     * Called by the core once it is running; the follow-up work runs on its own thread so this
     * callback returns at once.
     */
    @Override public long startup() {
        new Thread(new ServiceCallbackTask(this, 1), "XrayConnCheck").start();
        return 0;
    }

    @Override
    public long shutdown() {
        // Three outcomes: ignored after a stop, a plain disconnect after a revoke or user stop,
        // otherwise treated as the server being unreachable.
        if (stopped.get()) return 0;
        if (revoked.get()) {
            updateState(6, "Disconnected");
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new ServiceCallbackTask(this, 0));
            return 0;
        }
        onServerUnreachable();
        return 0;
    }

    @Override
    public final long onEmitStatus(long code, String msg) {
        return 0;
    }

}

/*
 * Runs a WireGuard VPN session as an Android foreground service that is driven by start, stop and
 * status-query intents. A start intent is checked and parsed, a TUN interface is built with routes
 * that leave out the peer endpoint, and a key=value configuration text is handed to a TaskRunner
 * on its own thread together with the TUN descriptor number. Every state change goes through
 * broadcastStatus, which stores the state for later queries, sends a permission-guarded broadcast
 * and refreshes the notification. stopVpn is the one teardown path, and its atomic flag makes it
 * run at most once per session until the next accepted start resets it.
 */
package bbv.avdev.bbvpn.wireguard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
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
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.UnderlyingNetworkCallback;
import unnamed.WatchdogTask;
import unnamed.WgKeyUtil;
import unnamed.WgConfig;
import unnamed.TunnelFdCloser;
import unnamed.TaskRunner;
import androidx.core.app.NotificationCompat;

/**
 * VpnService that brings up a WireGuard tunnel from a JSON config passed in the start intent
 * and reports its state by broadcast and by a foreground notification.
 */
public class WireGuardVpnService extends VpnService {
	
	// Actions and extras
	public static final String ACTION_START = "bbv.avdev.bbvpn.wireguard.ACTION_START";
	public static final String ACTION_STOP = "bbv.avdev.bbvpn.wireguard.ACTION_STOP";
	public static final String ACTION_QUERY_STATUS = "bbv.avdev.bbvpn.wireguard.ACTION_QUERY_STATUS";
	public static final String ACTION_STATUS = "bbv.avdev.bbvpn.wireguard.STATUS";
	
	/**
	 * Receivers must hold this permission to get status broadcasts.
	 */
	public static final String PERMISSION_STATUS = "bbv.avdev.bbvpn.permission.WG_STATUS";
	
	public static final String EXTRA_CONFIG_JSON = "extra_wg_config_json";
	public static final String EXTRA_SERVER_NAME = "extra_wg_server_name";
	public static final String EXTRA_SERVER_LOC = "extra_wg_server_loc";
	public static final String EXTRA_SERVER_IP = "extra_wg_server_ip";
	public static final String EXTRA_EXCLUDED_APPS = "extra_wg_excluded_apps";
	public static final String EXTRA_STATUS = "wg_status";
	public static final String EXTRA_MESSAGE = "wg_message";
	public static final String EXTRA_RES_ID = "wg_res_id";
	
	/**
	 * The same id is used by startForeground, notify and cancel, so all three act on one
	 * notification.
	 */
	private static final int NOTIF_ID = 8824;
	private static final String CHANNEL_ID = "bbvpn_wg_status";
	
	public static final String[] dnsServers = {"1.1.1.1", "1.0.0.1", "8.8.8.8", "8.8.4.4"};
	/**
	 * This limit applies separately to the connect and to the wait for a reply in probeDnsServer.
	 */
	private static final int TEST_TIMEOUT_MS = 5000;
	
	/**
	 * This flag is set only by the compareAndSet in stopVpn and is cleared at each accepted start.
	 * While it is true, broadcastStatus no longer reposts the notification and any further stopVpn
	 * call returns at once.
	 */
	public final AtomicBoolean stopRequested = new AtomicBoolean(false);
	/**
	 * When this is true, stopVpn skips its own "Disconnected" broadcast, so an earlier error
	 * message stays the last reported state.
	 */
	public final AtomicBoolean errorReported = new AtomicBoolean(false);
	public final AtomicBoolean tunnelUp = new AtomicBoolean(false);
	/**
	 * A value of -1 means no backend handle. A start is refused while this is 0 or more and a
	 * tunnel is open, and stopVpn takes the value once by swapping in -1.
	 */
	public final AtomicInteger backendHandle = new AtomicInteger(-1);
	public long startTime = 0L;
	public final AtomicBoolean probeFailed = new AtomicBoolean(false);
	public volatile boolean running = true;
	/**
	 * This thread-safe set is emptied whenever the network callback is cleared.
	 */
	public final Set<Network> activeNetworks = Collections.newSetFromMap(new ConcurrentHashMap<>());
	
	public String serverName = "";
	public String serverLocation = "";
	public String serverIp = "";
	public ArrayList<String> excludedApps = new ArrayList<>();
	/**
	 * This holds the TUN descriptor until stopVpn detaches it; null means no tunnel is open.
	 */
	public volatile ParcelFileDescriptor tunnelFd;
	/**
	 * At most one watchdog thread exists at a time, and stopVpn clears this field before
	 * interrupting it.
	 */
	public volatile Thread watchdogThread;
	public UnderlyingNetworkCallback networkCallback;
	/**
	 * This is the last reported status, replayed unchanged for ACTION_QUERY_STATUS; the field is
	 * volatile, so a write from any thread is seen by the next reader.
	 */
	public volatile String state = "DISCONNECTED";
	public volatile String message = "";
	public volatile int stateResId = R.string.state_vpn_disconnected;

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent carries no action or config, so the service just stops.
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		
		final String action = intent.getAction();
		
		// The stored status is replayed without touching the tunnel, so a client can resync at any
		// time.
		if (ACTION_QUERY_STATUS.equals(action)) {
			broadcastStatus(stateResId, state, message);
			return START_NOT_STICKY;
		}
		
		if (ACTION_STOP.equals(action)) {
			if (!stopRequested.get()) {
				stopVpn();
			}
			return START_NOT_STICKY;
		}
		
		// Any action other than the three above is ignored.
		if (!ACTION_START.equals(action)) {
			return START_NOT_STICKY;
		}
		
		// A start is ignored while a tunnel is open, a handle is set and no stop is pending, so
		// repeated start intents never build a second tunnel.
		if (tunnelFd != null && backendHandle.get() >= 0 && !stopRequested.get()) {
			return START_NOT_STICKY;
		}
		
		// Foreground notification first
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android O a notification needs a channel, and creating an existing channel
			// again only updates it.
			try {
				final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				if (nm != null) {
					final String chan = getString(R.string.app_name) + " WG";
					final NotificationChannel ch = new NotificationChannel(CHANNEL_ID, chan, NotificationManager.IMPORTANCE_DEFAULT);
					ch.setSound(null, null);
					ch.enableVibration(false);
					ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
					ch.setDescription("BBVPN WireGuard connection status");
					ch.setShowBadge(false);
					nm.createNotificationChannel(ch);
				}
			} catch (Exception ignored) {}
		}
		
		final String connectingTitle = getString(R.string.state_connecting);
		// The service goes foreground before the config is read, so even the early error paths
		// have already posted the notification.
		startForeground(NOTIF_ID, buildNotification(startTime,connectingTitle));
		
		final String json = intent.getStringExtra(EXTRA_CONFIG_JSON);
		// This path calls stopSelf directly, so no stopVpn teardown follows the "Config error"
		// status.
		if (json == null || json.isEmpty()) {
			broadcastStatus(R.string.state_vpn_disconnected, "DISCONNECTED", "Config error");
			stopSelf();
			return START_NOT_STICKY;
		}
		
		serverName = intent.getStringExtra(EXTRA_SERVER_NAME);
		serverLocation = intent.getStringExtra(EXTRA_SERVER_LOC);
		serverIp = intent.getStringExtra(EXTRA_SERVER_IP);
		excludedApps = intent.getStringArrayListExtra(EXTRA_EXCLUDED_APPS);
		
		// Missing extras become empty values, so the later isEmpty checks and the loop over
		// excludedApps never see null.
		if (serverName == null) serverName = "";
		if (serverLocation == null) serverLocation = "";
		if (serverIp == null) serverIp = "";
		if (excludedApps == null) excludedApps = new ArrayList<>();
		
		// Clearing stopRequested re-arms stopVpn, whose compareAndSet would otherwise return at
		// once after an earlier session's stop.
		stopRequested.set(false);
		errorReported.set(false);
		tunnelUp.set(false);
		probeFailed.set(false);
		
		// Any callback left over from an earlier start is dropped, so only one callback stays
		// registered.
		clearNetworkCallback();
		try {
			final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			if (cm != null) {
				networkCallback = new UnderlyingNetworkCallback(1, this);
				// Only non-VPN networks with internet access match, so this service's own tunnel
				// is never reported to the callback.
				NetworkRequest req = new NetworkRequest.Builder()
						.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
						.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
						.build();
				cm.registerNetworkCallback(req, networkCallback);
			}
		} catch (Exception ignored) {}
		
		broadcastStatus(R.string.state_wait, "CONNECTING", "Connecting…");
		
		// From here on, each failure goes through stopVpn and returns START_REDELIVER_INTENT,
		// which lets the system redeliver this intent if the process is killed.
		WgConfig config = WgConfig.parse(json);
		if (config == null || !config.isValid()) {
			broadcastStatus(R.string.state_vpn_disconnected, "DISCONNECTED", "Config error");
			stopVpn();
			return START_REDELIVER_INTENT;
		}
		
		if (!WgKeyUtil.initialized) {
			broadcastStatus(R.string.state_vpn_disconnected, "DISCONNECTED", "WireGuard init failed");
			stopVpn();
			return START_REDELIVER_INTENT;
		}
		
		try {
			// establishTunnel can either throw or return null, and both cases end the same way.
			tunnelFd = establishTunnel(config);
		} catch (Exception e) {
			broadcastStatus(R.string.state_vpn_disconnected, "DISCONNECTED", "TUN error");
			stopVpn();
			return START_REDELIVER_INTENT;
		}
		
		if (tunnelFd == null) {
			broadcastStatus(R.string.state_vpn_disconnected, "DISCONNECTED", "TUN error");
			stopVpn();
			return START_REDELIVER_INTENT;
		}
		
		// Only the descriptor number goes to the runner, while tunnelFd keeps ownership of the
		// descriptor.
		final int fd = tunnelFd.getFd();
		
		// Lines before public_key configure the interface, and the lines after it describe the
		// single peer, as in the WireGuard userspace configuration format.
		final StringBuilder cfg = new StringBuilder();
		cfg.append("private_key=").append(WgKeyUtil.formatKey(config.privateKey)).append('\n');
		
		// Obfuscation parameters, randomised within the configured bounds
		if (config.jc >= 0) {
			// A negative config.jc leaves out all eleven keys in this block.
			final ThreadLocalRandom rng = ThreadLocalRandom.current();
			// nextInt excludes its bound, so config.jc 10 gives a value from 3 to 9, and a
			// config.jc of 3 or less is used unchanged.
			final int jc = config.jc > 3 ? rng.nextInt(3, config.jc) : config.jc;
			final int jmin = config.jmin > 30 ? rng.nextInt(30, config.jmin) : config.jmin;
			// This range starts 10 above the jmin just chosen. For example, jmin 40 with
			// config.jmax 100 gives 50 to 99, while a config.jmax of 50 or less is used unchanged.
			final int jmax = config.jmax > jmin + 10 ? rng.nextInt(jmin + 10, config.jmax) : config.jmax;
			
			cfg.append("jc=").append(jc).append('\n');
			cfg.append("jmin=").append(jmin).append('\n');
			cfg.append("jmax=").append(jmax).append('\n');
			cfg.append("s1=").append(config.s1).append('\n');
			cfg.append("s2=").append(config.s2).append('\n');
			cfg.append("s3=").append(config.s3).append('\n');
			cfg.append("s4=").append(config.s4).append('\n');
			cfg.append("h1=").append(config.h1).append('\n');
			cfg.append("h2=").append(config.h2).append('\n');
			cfg.append("h3=").append(config.h3).append('\n');
			cfg.append("h4=").append(config.h4).append('\n');
		}
		
		// This removes peers set earlier on the same backend before the peer below is added.
		cfg.append("replace_peers=true\n");
		cfg.append("public_key=").append(WgKeyUtil.formatKey(config.publicKey)).append('\n');
		
		if (config.presharedKey != null && !config.presharedKey.isEmpty()) {
			cfg.append("preshared_key=").append(WgKeyUtil.formatKey(config.presharedKey)).append('\n');
		}
		
		cfg.append("endpoint=").append(config.endpointHost).append(':').append(config.endpointPort).append('\n');
		cfg.append("persistent_keepalive_interval=").append(25).append('\n');
		// Together the two allowed_ip lines send all IPv4 and IPv6 traffic to this peer.
		cfg.append("allowed_ip=").append("0.0.0.0/0").append('\n');
		cfg.append("allowed_ip=").append("::/0").append('\n');
		
		final String cfgStr = cfg.toString();
		
		final TaskRunner runner = new TaskRunner(this, fd, cfgStr, 6);
		
		// onStartCommand returns without waiting for this thread, so its return value says nothing
		// about whether the tunnel came up.
		final Thread t = new Thread(runner, "WireGuard-Start");
		t.start();
		
		return START_REDELIVER_INTENT;
	}
	
	public final ParcelFileDescriptor establishTunnel(WgConfig config) {
		
		final String title = !serverName.isEmpty() ? "BBVPN WireGuard - " + serverName + " (" + serverLocation + ")" : "BBVPN WireGuard";

		final Builder builder = new Builder();
		// 1280 is the minimum MTU that IPv6 requires of every link.
		builder.setMtu(1280);
		builder.setSession(title);
		
		final String addr = config.address;
		String iface = addr;
		int prefix = 32;
		
		try {
			int slash = addr.indexOf('/');
			if (slash > 0) {
				iface = addr.substring(0, slash);
				prefix = Integer.parseInt(addr.substring(slash + 1).trim());
			}
			builder.addAddress(iface, prefix);
		} catch (Exception ignored) {}
		
		String dns = config.dns;
		if (dns == null || dns.isEmpty()) dns = "1.1.1.1";
		
		try {
			builder.addDnsServer(dns);
		} catch (Exception ignored) {}
		
		try {
			builder.addDnsServer("1.0.0.1");
		} catch (Exception ignored) {}
		
		// Route all of IPv4 except the endpoint itself, so the tunnel's own traffic bypasses it
		final String epHost = config.endpointHost;
		final ArrayList<String[]> includes = new ArrayList<>();
		
		try {
			// A host name lookup may use the network, which the main thread must not, so it runs on its own thread.
			final FutureTask<InetAddress> lookup = new FutureTask<>(() -> InetAddress.getByName(epHost));
			new Thread(lookup, "WG-Resolve").start();
			// get() blocks until the lookup finishes, and a failed lookup surfaces as an exception
			// that falls to the catch below.
			final byte[] raw = lookup.get().getAddress();
			
			// A 16-byte IPv6 endpoint is not excluded; instead, the whole IPv4 space is routed
			// into the tunnel.
			if (raw.length != 4) {
				includes.add(new String[]{"0.0.0.0", "0"});
			} else {
				long epIp = (long) (raw[0] & 0xFF) << 24 | (long) (raw[1] & 0xFF) << 16 | (long) (raw[2] & 0xFF) << 8 | (long) (raw[3] & 0xFF);
				addCidrRange(includes, 0, epIp - 1);
				addCidrRange(includes, epIp + 1, 0xFFFFFFFFL);
			}
		} catch (Exception ignored) {
			includes.clear();
			includes.add(new String[]{"0.0.0.0", "0"});
		}
		
		for (String[] r : includes) {
			// A route the builder rejects is skipped on its own, so the other routes still apply.
			try { builder.addRoute(r[0], Integer.parseInt(r[1])); } catch (Exception ignored) {}
		}
		
		try { builder.addRoute("::", 0); } catch (Exception ignored) {}
		
		// Passing null lets the system follow its default network as the underlying network.
		builder.setUnderlyingNetworks(null);
		
		for (String pkg : excludedApps) {
			// addDisallowedApplication throws for a package that is not installed, and catching
			// each call separately keeps the other exclusions.
			try { builder.addDisallowedApplication(pkg); } catch (Exception ignored) {}
		}
		
		final Intent cfgIntent = new Intent(this, BBVActivity.class);
		final PendingIntent cfgPi = PendingIntent.getActivity(this, 0, cfgIntent,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setConfigureIntent(cfgPi);
		
		// establish returns null when the app is not prepared for VPN.
		return builder.establish();
	}
	
	// Splits the IPv4 range [start, end] into CIDR blocks, added as {address, prefix} pairs
	public static void addCidrRange(ArrayList<String[]> out, long start, long end) {
		// Each pass emits the largest block that is aligned at start and ends no later than end,
		// then moves start past that block.
		while (start <= end && start <= 0xFFFFFFFFL) {
			// Address 0 has no set bit, so it is treated as 2^32, which gives 32 trailing zeros
			// and a first guess of prefix 0.
			long base = (start == 0) ? 0x100000000L : start;
			int align = Long.numberOfTrailingZeros(base);
			int prefix = Math.min(32, 32 - align);
			
			while (true) {
				long block = 1L << (32 - prefix);
				long blockEnd = start + block - 1;
				
				if (blockEnd <= end) break;
				
				prefix++;
			}
			
			String r = ((start >> 24) & 0xFF) + "." + ((start >> 16) & 0xFF) + "." + ((start >> 8) & 0xFF) + "." + (start & 0xFF);
			
			out.add(new String[]{r, String.valueOf(prefix)});
			start += (1L << (32 - prefix));
		}
	}
	
	// Sends a DNS query over TCP to the given server and reports whether a reply starts to arrive
	public static boolean probeDnsServer(String host) throws IOException {
		// Query id 0x1234, recursion desired, one question: root name, type A, class IN
		final byte[] query = {18, 52, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1};
		// DNS over TCP prefixes each message with its two-byte length
		final byte[] packet = new byte[19];
		// The length prefix is 17, the size of the query, with the high byte first.
		packet[0] = 0;
		packet[1] = 17;
		System.arraycopy(query, 0, packet, 2, 17);
		// try-with-resources closes the socket on every return and on any exception.
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, 53), TEST_TIMEOUT_MS);
			socket.setSoTimeout(TEST_TIMEOUT_MS);
			final OutputStream out = socket.getOutputStream();
			out.write(packet);
			out.flush();
			final InputStream in = socket.getInputStream();
			final byte[] lengthPrefix = new byte[2];
			int read;
			// A single read may return only one byte, so this loops until both length bytes
			// arrive. End of stream before that means no reply came.
			for (int off = 0; off < 2; off += read) {
				read = in.read(lengthPrefix, off, 2 - off);
				if (read < 0) {
					return false;
				}
			}
			// Only the arrival of the length bytes is checked, not the reply's content. A timeout
			// throws to the caller rather than returning false.
			return true;
		}
	}
	
	/**
	 * The status is stored before sending, so ACTION_QUERY_STATUS can replay it even if the
	 * broadcast fails. A null msg is stored as empty, but the extra carries it unchanged.
	 */
	public final void broadcastStatus(int res, String stateName, String msg) {
		state = stateName;
		message = msg != null ? msg : "";
		stateResId = res;

		try {
			final Intent i = new Intent(ACTION_STATUS);
			// setPackage keeps the broadcast inside this app.
			i.setPackage(getPackageName());
			i.putExtra(EXTRA_STATUS, stateName);
			i.putExtra(EXTRA_MESSAGE, msg);
			i.putExtra(EXTRA_RES_ID, res);
			i.putExtra("wg_server_ip", serverIp);
			i.putExtra("wg_server_name", serverName);
			i.putExtra("wg_server_loc", serverLocation);
			sendBroadcast(i, PERMISSION_STATUS);
			
			// Once a stop is requested the notification is not reposted, so stopVpn's own
			// broadcast cannot bring back the notification it is about to cancel.
			if (!stopRequested.get()) {
				final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				if (nm != null) nm.notify(NOTIF_ID, buildNotification(startTime,msg));
			}
		} catch (Exception ignored) {}
	}
	
	public final Notification buildNotification(long connectedSince, String message) {
		final String title;
		if (!serverName.isEmpty()) {
			title = getString(R.string.notifcation_title, "WG - " + serverName + " (" + serverLocation + ")");
		} else {
			title = getString(R.string.notifcation_title_notconnect);
		}
		
		Intent mainIntent = new Intent(this, BBVActivity.class);
		mainIntent.setAction(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		// Request codes 2 and 3 keep the open and disconnect PendingIntents apart, and
		// FLAG_UPDATE_CURRENT refreshes their contents on each rebuild.
		PendingIntent resultPi = PendingIntent.getActivity(this, 2, mainIntent,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		
		Intent disconnectIntent = new Intent(this, WireGuardVpnService.class);
		disconnectIntent.setAction(ACTION_STOP);
		// The Disconnect action sends ACTION_STOP to this service, which reaches stopVpn through
		// onStartCommand.
		PendingIntent disconnectPi = PendingIntent.getService(this, 3, disconnectIntent,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setSmallIcon(R.drawable.ic_notification);
		builder.setContentIntent(resultPi);
		builder.addAction(R.drawable.ic_notification, getString(R.string.disconnect), disconnectPi);
		builder.setOngoing(true);
		builder.setCategory(Notification.CATEGORY_SERVICE);
		builder.setColorized(true);
		builder.setPriority(Notification.PRIORITY_DEFAULT);
		builder.setSilent(true);
		builder.setShowWhen(true);
		builder.setColor(getColor(R.color.colorBlue));
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// On Android 12 and later, this shows the notification at once instead of after the
			// system's short delay.
			builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
		}
		
		// A value of 0 leaves the default post time in place.
		if (connectedSince != 0) {
			builder.setWhen(connectedSince);
		}
		
		return builder.build();
	}
	
	public final void startWatchdog() {
		// No watchdog is started when this app's own package is in the excluded list.
		if (excludedApps != null && excludedApps.contains(getPackageName())) {
			return;
		}
		
		if (watchdogThread != null) {
			return;
		}

		probeFailed.set(false);
		
		Thread t = new Thread(new WatchdogTask(22, this), "WireGuardWatchdog");
		// The thread is a daemon, so it alone never keeps the process alive.
		t.setDaemon(true);
		watchdogThread = t;
		t.start();
	}
	
	public final void stopVpn() {
		// compareAndSet lets only the first caller run the teardown, whichever of the notification
		// action, onDestroy, onRevoke or a failure path it is.
		if (!stopRequested.compareAndSet(false, true)) return;
		
		Thread wt = watchdogThread;
		// The field is cleared before the interrupt, so a later startWatchdog can start a new
		// thread.
		watchdogThread = null;
		if (wt != null) wt.interrupt();

		clearNetworkCallback();
		
		if (!errorReported.get()) broadcastStatus(R.string.state_vpn_disconnected, "DISCONNECTED", "Disconnected");
		
		// getAndSet hands the handle out once, and -1 is passed on when none was set.
		final int fd = backendHandle.getAndSet(-1);
		final ParcelFileDescriptor pfd = tunnelFd;
		tunnelFd = null;
		
		if (pfd != null) {
			// After detachFd, pfd no longer owns the descriptor, so nothing is closed through it.
			// The value taken from backendHandle goes to TunnelFdCloser on its own thread.
			try { pfd.detachFd(); } catch (Exception ignored) {}
		}

		// The handle goes to TunnelFdCloser on a separate thread, so stopVpn does not wait for it.
		final Thread t = new Thread(new TunnelFdCloser(fd, 0), "WG-Stop-Thread");
		t.start();
		
		try {
			final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			if (nm != null) nm.cancel(NOTIF_ID);
		} catch (Exception ignored) {}
		
		// stopForeground(true) also removes the notification before stopSelf ends the service.
		stopForeground(true);
		stopSelf();
	}
	
	/**
	 * This can be called repeatedly: after the first call networkCallback is null, so later calls
	 * only clear the network set.
	 */
	public final void clearNetworkCallback() {
		activeNetworks.clear();
		if (networkCallback != null) {
			try {
				final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				if (cm != null) cm.unregisterNetworkCallback(networkCallback);
			} catch (Exception ignored) {}
			// The field is nulled even when unregistering throws, so a failed unregister is never
			// retried.
			networkCallback = null;
		}
	}
	
	@Override public final void onDestroy() {
		super.onDestroy();
		clearNetworkCallback();
		// Teardown runs here if the service is destroyed without a stop; stopVpn's own
		// clearNetworkCallback then finds nothing left.
		if (!stopRequested.get()) stopVpn();
	}
	/**
	 * The system calls this when it revokes VPN permission. The app is brought to the front before
	 * the tunnel is stopped.
	 */
	@Override public final void onRevoke() {
		final Intent i = new Intent(this, BBVActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		try { startActivity(i); } catch (Exception ignored) {}
		stopVpn();
	}
	
}

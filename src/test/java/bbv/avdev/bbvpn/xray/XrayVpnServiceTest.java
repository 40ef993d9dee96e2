package bbv.avdev.bbvpn.xray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.RemoteException;

import app.reflect.XrayVpnUtils;
import app.wrapper.ReceiverCompat;
import bbv.avdev.bbvpn.wireguard.ShadowVpnBuilder;
import config.XrayConfig;
import tunnel.TunnelController;
import unnamed.V2RayUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class XrayVpnServiceTest {

    // The connection check's DNS probes go to 127.0.0.1:53 (bbvpn.host): this answers them while
    // answer is set, else hangs up after 100 ms like a server that never replies.
    static volatile boolean answer = true;
    /**
     * Bound in setUp and closed in tearDown. Closing it also ends the accept loop's thread.
     */
    ServerSocket dns;
    Application app;
    /**
     * The receiver adds to this list while the waits read it, hence a copy-on-write list.
     */
    final List<String> statuses = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // A null prepare result lets VpnService.prepare report that no user consent is needed.
        ShadowVpnService.setPrepareResult(null);
        ShadowVpnBuilder.routes.clear();
        // answer is static, so it is reset in case the previous test left it false.
        answer = true;
        // Each status broadcast is stored as its status and message joined by a space, which is
        // the form the tests look for.
        ReceiverCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) {
                statuses.add(i.getStringExtra("xray_status") + " " + i.getStringExtra("xray_message"));
            }
        }, new IntentFilter("bbv.avdev.bbvpn.xray.STATUS"), "bbv.avdev.bbvpn.permission.XRAY_STATUS");
        dns = new ServerSocket();
        // Address reuse lets the next test bind port 53 again right after this one closes it.
        dns.setReuseAddress(true);
        dns.bind(new InetSocketAddress("127.0.0.1", 53));
        // Serves one connection at a time until the socket closes, which makes accept throw and
        // ends the loop. Errors are ignored so the loop keeps serving.
        new Thread(() -> {
            while (!dns.isClosed()) {
                try (Socket s = dns.accept()) {
                    byte[] query = s.getInputStream().readNBytes(19);
                    // When not answering, the server waits and then closes the connection with no
                    // reply, through the try-with-resources.
                    if (!answer) { Thread.sleep(100); continue; }
                    query[4] |= (byte) 0x80; // the query sent back as a response
                    s.getOutputStream().write(query);
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    @After
    public void tearDown() throws IOException {
        dns.close();
    }

    /**
     * Builds a config whose ip matches its address and which excludes one app, so the tests can
     * check that the exclusion reaches the builder.
     */
    static XrayConfig server(String address, int port, String uuid, String name) {
        XrayConfig c = new XrayConfig();
        c.address = address;
        c.port = port;
        c.uuid = uuid;
        c.serverName = "www.example.com";
        c.publicKey = "key-" + name;
        c.shortId = "ab12";
        c.name = name;
        c.location = "Town";
        c.ip = address;
        c.excludedApps = new ArrayList<>(List.of("com.example.bypass"));
        return c;
    }

    ServiceController<XrayVpnService> start(XrayConfig config) throws RemoteException {
        // startXrayVpn must accept the config and record a service start. The service is then
        // built from that recorded intent.
        assertTrue(XrayVpnUtils.startXrayVpn(app, config));
        return Robolectric.buildService(XrayVpnService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
    }

    void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Waits up to 45 seconds, polling every 20 ms. The main looper is idled on each round so
        // that posted work such as notifications runs. A timeout fails with the statuses seen so
        // far.
        long end = System.currentTimeMillis() + 45_000;
        while (!condition.getAsBoolean()) {
            assertTrue(what + ", seen " + statuses, System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The core has stopped: its loop thread is gone and the TUN descriptor is closed.
    void waitForCoreStopped() throws InterruptedException {
        // tun is the descriptor from the last establish(). It becomes invalid once the service
        // closes it.
        waitFor("core stopped", () -> !ShadowVpnBuilder.tun.getFileDescriptor().valid()
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("XrayCoreLoop")));
    }

    @Test
    public void startConnectsThroughTheCoreAndStopStopsIt() throws Exception {
        // An empty uuid is rejected with RemoteException before any service start is recorded.
        assertThrows(RemoteException.class, () -> XrayVpnUtils.startXrayVpn(app, server("203.0.113.7", 443, "", "Bad")));
        assertNull(shadowOf(app).getNextStartedService());

        XrayConfig config = server("203.0.113.7", 443, "uuid-a", "Alpha");
        // setUp does not clear the disallowed apps, so this test clears them itself.
        ShadowVpnBuilder.disallowed.clear();
        ServiceController<XrayVpnService> controller = start(config);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The notification follows the CONNECTED broadcast
        waitFor("connected", () -> {
            Notification shown = shadowOf(nm).getNotification(8823);
            return statuses.contains("CONNECTED Connected") && shown != null && "Connected: Xray - Alpha (Town)"
                    .equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        });
        // CONNECTING is the first status seen.
        assertEquals("CONNECTING Connecting…", statuses.get(0));
        assertTrue(TunnelController.connected);

        // The generated core config puts the VLESS outbound first, with the server in vnext and
        // the reality settings in streamSettings.
        JSONObject vless = new JSONObject(controller.get().configJson).getJSONArray("outbounds").getJSONObject(0);
        JSONObject vnext = vless.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0);
        JSONObject reality = vless.getJSONObject("streamSettings").getJSONObject("realitySettings");
        assertEquals("vless", vless.getString("protocol"));
        assertEquals(config.address, vnext.getString("address"));
        assertEquals(config.port, vnext.getInt("port"));
        assertEquals(config.uuid, vnext.getJSONArray("users").getJSONObject(0).getString("id"));
        assertEquals(config.publicKey, reality.getString("publicKey"));
        assertEquals(config.shortId, reality.getString("shortId"));
        assertEquals(config.serverName, reality.getString("serverName"));
        // Excluded apps reach the service.
        assertEquals(List.of("com.example.bypass"), ShadowVpnBuilder.disallowed);

        XrayVpnUtils.stopXrayVpn(app);
        // The stop intent recorded by stopXrayVpn is delivered to the same service with start id
        // 2.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        waitFor("disconnected", () -> statuses.contains("DISCONNECTED Disconnected"));
        waitForCoreStopped();
        assertFalse(TunnelController.connected);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void routesCoverEverythingButTheServerHost() throws Exception {
        int server = ipv4("203.0.113.7");
        // The builder comes from a built service. Each route it adds is recorded by
        // ShadowVpnBuilder.
        XrayVpnService.addRoutesExcluding(Robolectric.buildService(XrayVpnService.class).get().new Builder(), 0, 0, server);

        assertEquals(32, ShadowVpnBuilder.routes.size());
        assertEquals("0.0.0.0/1", ShadowVpnBuilder.routes.get(0));
        long covered = 0;
        for (String route : ShadowVpnBuilder.routes) {
            int len = Integer.parseInt(route.substring(route.indexOf('/') + 1));
            // For example, a /1 gives mask 0x80000000 and a /32 gives -1, which keeps all bits.
            int mask = -1 << (32 - len);
            // The server address must lie in none of the routes. The route string doubles as the
            // failure message.
            assertNotEquals(route, server & mask, ipv4(route.substring(0, route.indexOf('/'))) & mask);
            covered += 1L << (32 - len);
        }
        // The block sizes sum to 2^32 - 1, so every IPv4 address but the server's is covered.
        assertEquals((1L << 32) - 1, covered);
    }

    static int ipv4(String address) throws IOException {
        byte[] b = InetAddress.getByName(address).getAddress();
        // Packs the four bytes big-endian. The & 0xFF stops sign extension, and addresses above
        // 127.x come out negative, which the masked comparisons allow.
        return (b[0] & 0xFF) << 24 | (b[1] & 0xFF) << 16 | (b[2] & 0xFF) << 8 | (b[3] & 0xFF);
    }

    @Test
    public void unreachableServerStopsAtOnceAndAnEndedCoreReconnectsAtMostFiveTimes() throws Exception {
        // With no DNS answers, the first start must fail as unreachable and stop, without any
        // reconnect attempt.
        answer = false;
        ServiceController<XrayVpnService> first = start(server("203.0.113.7", 443, "uuid-a", "Alpha"));
        waitFor("unreachable", () -> statuses.contains("CONNECTION_ERROR Server unreachable"));
        waitForCoreStopped();
        assertTrue(shadowOf(first.get()).isStoppedBySelf());
        assertFalse(statuses.contains("CONNECTING Reconnecting…"));

        statuses.clear();
        answer = true;
        // The second server connects while answers flow. Answers are then switched off so that
        // every reconnect fails.
        ServiceController<XrayVpnService> second = start(server("203.0.113.8", 443, "uuid-b", "Beta"));
        waitFor("connected", () -> statuses.contains("CONNECTED Connected"));
        answer = false;
        long ended = System.currentTimeMillis();
        // Ending the core loop directly sends the service no stop intent, so it takes the
        // reconnect path.
        V2RayUtils.coreController.stopLoop(); // the core ends on its own
        waitFor("unreachable", () -> statuses.contains("CONNECTION_ERROR Server unreachable"));

        // Exactly five reconnect attempts happen before the final unreachable error.
        assertEquals(5, Collections.frequency(statuses, "CONNECTING Reconnecting…"));
        // The waits grow: 2 + 4 + 6 + 8 + 10 seconds.
        assertTrue(System.currentTimeMillis() - ended >= 30_000);
        waitForCoreStopped();
        // After its last failed attempt, the service has stopped itself.
        assertTrue(shadowOf(second.get()).isStoppedBySelf());
    }
}

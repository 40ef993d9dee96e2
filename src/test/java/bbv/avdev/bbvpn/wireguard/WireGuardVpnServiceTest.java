package bbv.avdev.bbvpn.wireguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;

import bbv.avdev.bbvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.wireguard.android.backend.GoBackend;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVpnBuilder.class, ShadowTunFd.class})
public class WireGuardVpnServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Builds a 32-byte key filled with one byte, encoded as base64. Different fill bytes keep the
    // private, public and preshared keys apart in the asserts.
    private static String key(int b) {
        byte[] k = new byte[32];
        Arrays.fill(k, (byte) b);
        return Base64.getEncoder().encodeToString(k);
    }

    // The same key in the hex form the backend config uses. For example, hex(0x1a) is "1a"
    // repeated 32 times, which is 64 digits.
    private static String hex(int b) {
        return String.format("%02x", b).repeat(32);
    }

    private static final String SERVER_A = "{\"privateKey\":\"" + key(0x1a) + "\",\"publicKey\":\"" + key(0x2b)
            + "\",\"presharedKey\":\"" + key(0x3c) + "\",\"endpointHost\":\"192.0.2.10\",\"endpointPort\":51820,"
            + "\"address\":\"10.8.0.2/32\",\"dns\":\"10.8.0.1\",\"jc\":10,\"jmin\":50,\"jmax\":1000,"
            + "\"s1\":15,\"s2\":68,\"s3\":0,\"s4\":0,\"h1\":1234567,\"h2\":2345678,\"h3\":3456789,\"h4\":4294967000}";
    private static final String SERVER_B = "{\"privateKey\":\"" + key(0x4d) + "\",\"publicKey\":\"" + key(0x5e)
            + "\",\"endpointHost\":\"198.51.100.20\",\"endpointPort\":443,\"address\":\"10.9.0.7/24\"}";

    private static Intent start(String json, String name) {
        // The location and IP extras are derived from the name, so each server's intent is
        // distinct.
        return new Intent(WireGuardVpnService.ACTION_START)
                .putExtra(WireGuardVpnService.EXTRA_CONFIG_JSON, json)
                .putExtra(WireGuardVpnService.EXTRA_SERVER_NAME, name)
                .putExtra(WireGuardVpnService.EXTRA_SERVER_LOC, "Loc " + name)
                .putExtra(WireGuardVpnService.EXTRA_SERVER_IP, "ip-" + name);
    }

    // Only ACTION_STATUS broadcasts are kept. Other broadcasts sent by the app are skipped.
    private List<Intent> statusBroadcasts() {
        List<Intent> out = new ArrayList<>();
        // A copy: the service's threads add to the list while the test reads it
        for (Intent i : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
            if (WireGuardVpnService.ACTION_STATUS.equals(i.getAction())) out.add(i);
        }
        return out;
    }

    private List<String> statuses() {
        List<String> out = new ArrayList<>();
        for (Intent i : statusBroadcasts()) out.add(i.getStringExtra(WireGuardVpnService.EXTRA_STATUS));
        return out;
    }

    private static void await(BooleanSupplier cond) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 seconds. The final assert turns a timeout into a
        // test failure.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(cond.getAsBoolean());
    }

    private static int intLine(String cfg, String name) {
        // (?m) lets ^ and $ match at each line of the config. The assert names the missing key,
        // and only the first match is parsed.
        Matcher m = Pattern.compile("(?m)^" + name + "=(\\d+)$").matcher(cfg);
        assertTrue(name, m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void startConnectsEachServerAndStopTurnsTheTunnelOff() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String[][] servers = {{SERVER_A, "Alpha", "192.0.2.10:51820"}, {SERVER_B, "Beta", "198.51.100.20:443"}};
        for (String[] s : servers) {
            // State is cleared for each server so that the statuses and routes come from this run
            // only.
            shadowOf(app).clearBroadcastIntents();
            ShadowVpnBuilder.addresses.clear();
            ShadowVpnBuilder.routes.clear();
            ServiceController<WireGuardVpnService> c =
                    Robolectric.buildService(WireGuardVpnService.class, start(s[0], s[1])).create().startCommand(0, 1);
            WireGuardVpnService svc = c.get();
            // The CONNECTED broadcast goes out just before its notification is posted.
            await(() -> statuses().contains("CONNECTED") && "Connected".equals(
                    shadowOf(nm).getNotification(8824).extras.getCharSequence(Notification.EXTRA_TEXT)));
            // Runs main-looper work posted by the service before the asserts.
            shadowOf(Looper.getMainLooper()).idle();

            // Exactly two statuses, in this order, with nothing else sent before the stop.
            assertEquals(Arrays.asList("CONNECTING", "CONNECTED"), statuses());
            Intent connected = statusBroadcasts().get(1);
            assertEquals(app.getPackageName(), connected.getPackage());
            // The broadcast also carries the string resource for the state and the server name.
            assertEquals(R.string.state_connected, connected.getIntExtra(WireGuardVpnService.EXTRA_RES_ID, 0));
            assertEquals(s[1], connected.getStringExtra("wg_server_name"));
            assertEquals(8824, shadowOf(svc).getLastForegroundNotificationId());
            assertNotNull(shadowOf(nm).getNotification(8824));

            // Routes: all of IPv4 but the endpoint, and all of IPv6.
            long v4 = 0;
            for (String r : ShadowVpnBuilder.routes) {
                if (!r.contains(":")) v4 += 1L << (32 - Integer.parseInt(r.substring(r.indexOf('/') + 1)));
            }
            assertEquals(0xFFFFFFFFL, v4);
            assertTrue(ShadowVpnBuilder.routes.contains("::/0"));

            // backendHandle is the key under which the GoBackend stub records the tunnel as on and
            // stores its config text.
            int handle = svc.backendHandle.get();
            assertTrue(GoBackend.on.contains(handle));
            String cfg = GoBackend.configs.get(handle);
            assertTrue(cfg.contains("\nreplace_peers=true\npublic_key="));
            // The peer section must list the endpoint, keepalive and both allowed IPs in this
            // order.
            assertTrue(cfg.contains("\nendpoint=" + s[2] + "\npersistent_keepalive_interval=25\n"
                    + "allowed_ip=0.0.0.0/0\nallowed_ip=::/0\n"));
            // An identity comparison is enough here because s[0] holds the SERVER_A constant
            // itself.
            if (s[0] == SERVER_A) {
                assertTrue(cfg.startsWith("private_key=" + hex(0x1a) + "\njc="));
                assertTrue(cfg.contains("\npublic_key=" + hex(0x2b) + "\npreshared_key=" + hex(0x3c) + "\n"));
                // jc, jmin and jmax are not copied from the JSON. Each must fall below its
                // configured value (10, 50 and 1000), with jc at least 3, jmin at least 30 and
                // jmax at least 10 above jmin. s1 to h4 must pass through unchanged.
                int jc = intLine(cfg, "jc"), jmin = intLine(cfg, "jmin"), jmax = intLine(cfg, "jmax");
                assertTrue(jc >= 3 && jc < 10);
                assertTrue(jmin >= 30 && jmin < 50);
                assertTrue(jmax >= jmin + 10 && jmax < 1000);
                assertTrue(cfg.contains("\ns1=15\ns2=68\ns3=0\ns4=0\nh1=1234567\nh2=2345678\nh3=3456789\nh4=4294967000\n"));
                assertEquals(Arrays.asList("10.8.0.2/32"), ShadowVpnBuilder.addresses);
            } else {
                assertTrue(cfg.startsWith("private_key=" + hex(0x4d) + "\nreplace_peers=true\n"));
                assertFalse(cfg.contains("jc=") || cfg.contains("preshared_key="));
            }

            // The stop intent is delivered to the same service instance, which turns the tunnel
            // off on another thread, hence the await.
            c.withIntent(new Intent(WireGuardVpnService.ACTION_STOP)).startCommand(0, 2);
            await(() -> !GoBackend.on.contains(handle));
            assertEquals(Arrays.asList("CONNECTING", "CONNECTED", "DISCONNECTED"), statuses());
            // After the stop, the notification is gone and the service has left the foreground.
            assertNull(shadowOf(nm).getNotification(8824));
            assertTrue(shadowOf(svc).isForegroundStopped());
            // The service is destroyed before the next server starts a new one.
            c.destroy();
        }
    }

    @Test
    public void configWithoutItsKeysGivesConfigError() {
        // Inputs that must be rejected: no config, an empty object, text that is not JSON, a
        // replaced public key, and port 0.
        String[] bad = {null, "{}", "not json", SERVER_B.replace(key(0x5e), "c2hvcnQ="),
                SERVER_B.replace("\"endpointPort\":443", "\"endpointPort\":0")};
        // The backend's config count is recorded before the run. Being equal afterwards shows that
        // no bad config reached the backend.
        int before = GoBackend.configs.size();
        for (String json : bad) {
            shadowOf(app).clearBroadcastIntents();
            // The statuses are read straight after startCommand with no wait, so a config error
            // must be reported during the call itself.
            WireGuardVpnService svc = Robolectric.buildService(WireGuardVpnService.class, start(json, "X"))
                    .create().startCommand(0, 1).get();
            List<Intent> sent = statusBroadcasts();
            boolean configError = false;
            for (Intent i : sent) {
                configError |= "Config error".equals(i.getStringExtra(WireGuardVpnService.EXTRA_MESSAGE));
            }
            // The JSON serves as the failure message, and String.valueOf also covers the null
            // case.
            assertTrue(String.valueOf(json), configError);
            assertEquals("DISCONNECTED", svc.state);
            assertTrue(shadowOf(svc).isStoppedBySelf());
        }
        assertEquals(before, GoBackend.configs.size());
    }

    @Test
    public void queryStatusReplaysTheLastStatus() {
        ServiceController<WireGuardVpnService> c =
                Robolectric.buildService(WireGuardVpnService.class, start("{}", "X")).create().startCommand(0, 1);
        Intent last = statusBroadcasts().get(statusBroadcasts().size() - 1);
        shadowOf(app).clearBroadcastIntents();
        c.withIntent(new Intent(WireGuardVpnService.ACTION_QUERY_STATUS)).startCommand(0, 2);
        List<Intent> replay = statusBroadcasts();
        // The query sends exactly one broadcast, which repeats the last status, message and server
        // name.
        assertEquals(1, replay.size());
        for (String extra : new String[]{WireGuardVpnService.EXTRA_STATUS, WireGuardVpnService.EXTRA_MESSAGE, "wg_server_name"}) {
            assertEquals(last.getStringExtra(extra), replay.get(0).getStringExtra(extra));
        }
        // The defaults differ (0 and -1), so the resource id must actually be present in the
        // replay to match.
        assertEquals(last.getIntExtra(WireGuardVpnService.EXTRA_RES_ID, 0),
                replay.get(0).getIntExtra(WireGuardVpnService.EXTRA_RES_ID, -1));
    }

    @Test
    public void networkCallbackTracksPhysicalNetworksUntilStop() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ServiceController<WireGuardVpnService> c =
                Robolectric.buildService(WireGuardVpnService.class, start(SERVER_B, "Beta")).create().startCommand(0, 1);
        WireGuardVpnService svc = c.get();
        // Starting the service registers exactly one network callback.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback cb = shadowOf(cm).getNetworkCallbacks().iterator().next();
        // Two fake networks come up and the first is lost, so only cell should remain. Comparing
        // as sets ignores order.
        Network wifi = ShadowNetwork.newInstance(1), cell = ShadowNetwork.newInstance(2);
        cb.onAvailable(wifi);
        cb.onAvailable(cell);
        cb.onLost(wifi);
        assertEquals(Collections.singleton(cell), new HashSet<>(svc.activeNetworks));

        // The stop unregisters the callback and empties the tracked networks.
        c.withIntent(new Intent(WireGuardVpnService.ACTION_STOP)).startCommand(0, 2);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertTrue(svc.activeNetworks.isEmpty());
    }

    @Test
    public void addCidrRangeCoversTheRangeInAlignedBlocks() {
        ArrayList<String[]> all = new ArrayList<>();
        WireGuardVpnService.addCidrRange(all, 0, 0xFFFFFFFFL);
        assertEquals("0.0.0.0/0", all.get(0)[0] + "/" + all.get(0)[1]);
        assertEquals(1, all.size());

        // Every address but 128.0.0.0: the lower half in one block, the upper half in 31.
        ArrayList<String[]> below = new ArrayList<>(), above = new ArrayList<>();
        WireGuardVpnService.addCidrRange(below, 0, 0x7FFFFFFFL);
        WireGuardVpnService.addCidrRange(above, 0x80000001L, 0xFFFFFFFFL);
        assertEquals(1, below.size());
        assertEquals("0.0.0.0/1", below.get(0)[0] + "/" + below.get(0)[1]);
        assertEquals(31, above.size());
        assertEquals("128.0.0.1/32", above.get(0)[0] + "/" + above.get(0)[1]);
        assertEquals("128.0.0.2/31", above.get(1)[0] + "/" + above.get(1)[1]);
        assertEquals("192.0.0.0/2", above.get(30)[0] + "/" + above.get(30)[1]);
        long covered = 0;
        for (String[] r : above) covered += 1L << (32 - Integer.parseInt(r[1]));
        assertEquals(0x7FFFFFFFL, covered);

        ArrayList<String[]> none = new ArrayList<>();
        // A start above the end adds nothing.
        WireGuardVpnService.addCidrRange(none, 5, 4);
        assertTrue(none.isEmpty());
    }
}

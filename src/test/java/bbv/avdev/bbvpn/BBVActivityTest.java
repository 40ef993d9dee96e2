/*
 * Drives the main screen through connect, refusal, disconnect, retries, protocol change, reopening
 * and server choice, checking the service intents it starts and the texts it shows. setUp resets
 * the shared statics. launch stores the protocol before building the activity and then shuts down
 * its scheduler, so retries wait on the main looper that idleFor advances. VPN permission is
 * answered through the pending startActivityForResult, and services report back as package-scoped,
 * permission-guarded broadcasts. Without ShadowVpnConfigLoader, connecting shows an error dialog.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import bbv.avdev.bbvpn.wireguard.ShadowTunFd;
import bbv.avdev.bbvpn.wireguard.ShadowVpnBuilder;
import bbv.avdev.bbvpn.wireguard.WireGuardVpnService;
import bbv.avdev.bbvpn.xray.XrayVpnService;

import core.XrayState;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import unnamed.VpnState;

import com.wireguard.android.backend.GoBackend;

import wireguard.WireGuardStatus;

// The App is created per test after setUp, so it registers its WireGuard receiver afresh.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BBVActivityTest {
    /**
     * Returned as the VPN password; the connect test expects it inside the Xray config JSON.
     */
    static final String UUID = "0f1e2d3c-4b5a-4978-8695-a4b3c2d1e0f9";

    /** Hands in made-up credentials in place of the absent native library. */
    @Implements(VpnConfigLoader.class)
    public static class ShadowVpnConfigLoader {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static String loadConfig(Context context, String name) {
            // One made-up record that serves both protocols: the WgConfig keys and the Xray REALITY keys
            return "{\"name\":\"" + name + "\",\"serverName\":\"vpn.example.com\","
                    + "\"publicKey\":\"AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=\",\"shortId\":\"0123abcd\","
                    + "\"privateKey\":\"ICKxJaTySgzkYMtlXE1uLyTqWaC4KUL4HTv7Mpd1Pc0=\",\"endpointHost\":\"" + name + "\","
                    + "\"endpointPort\":51820,\"address\":\"10.8.0.2/32\"}";
        }

        @Implementation
        protected static String loadVpnPassword(Context context) {
            return UUID;
        }
    }

    Application app;
    ActivityController<BBVActivity> screen;
    BBVActivity activity;

    @Before
    public void setUp() {
        WireGuardStatus.statusReceiver = null;
        // Puts the shared state at code 6, NOPROCESS, the same state a STOPPED status maps to.
        VpnState.setStatus(0, 6, "NOPROCESS", null);
        XrayState.currentServer = null;
        // The delay is static, so it is set each time; the retry test advances the clock by
        // exactly this amount per attempt.
        XrayState.actionDelayMs = 3000L;
        app = RuntimeEnvironment.getApplication();
    }

    BBVActivity launch(String protocol) {
        // commit writes at once, so the protocol is stored before the activity's creation reads
        // it.
        app.getSharedPreferences(XrayState.SHARED_PREF_NAME, 0).edit().putString("connection_protocol", protocol).commit();
        screen = Robolectric.buildActivity(BBVActivity.class).setup();
        activity = screen.get();
        // Retries then wait on the main looper, whose clock the tests move
        activity.scheduler.shutdown();
        return activity;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the result to the next activity started for result, so one must be pending; the
     * shadow hands back null when none is.
     */
    void answer(int resultCode, Intent data) {
        ShadowActivity screen = shadowOf(activity);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, resultCode, data);
        idle();
    }

    // What a VPN service broadcasts, kind "xray" or "wg"
    void status(String kind, String status, int resId) {
        // Kind "wg" becomes "wireguard" in the action, but the extras keep the short prefix, as in
        // wg_status. The permission follows the kind, and the address is the same in every call.
        String pkg = "xray".equals(kind) ? "xray" : "wireguard";
        app.sendBroadcast(new Intent("bbv.avdev.bbvpn." + pkg + ".STATUS").setPackage(app.getPackageName())
                .putExtra(kind + "_status", status).putExtra(kind + "_res_id", resId).putExtra(kind + "_server_ip", "203.0.113.1"),
                "xray".equals(kind) ? "bbv.avdev.bbvpn.permission.XRAY_STATUS" : "bbv.avdev.bbvpn.permission.WG_STATUS");
        idle();
    }

    /**
     * Yields null once no further service start is queued, which the tests use to prove nothing
     * more was started.
     */
    Intent nextService() {
        return shadowOf(app).getNextStartedService();
    }

    @Test
    @Config(shadows = ShadowVpnConfigLoader.class)
    public void connectsOverTcpAfterARefusalShowsServerAndTimeThenDisconnects() {
        app.getSharedPreferences(XrayState.SHARED_PREF_NAME, 0).edit().putString("server_ip", "203.0.113.104").commit();
        launch("tcp");
        click(R.id.connect_button);
        answer(Activity.RESULT_CANCELED, null);
        assertEquals("Failed: Another VPN is set to 'Always-on' with 'Block connections'", ShadowToast.getTextOfLatestToast());
        assertEquals("Connect", text(R.id.connect_button));
        assertNull(nextService());

        // The prepare result is cleared only after this click, so the click still asks for
        // permission, and the OK below is what starts the service.
        click(R.id.connect_button);
        ShadowVpnService.setPrepareResult(null);
        answer(Activity.RESULT_OK, null);
        Intent start = nextService();
        assertEquals("bbv.avdev.bbvpn.xray.ACTION_START", start.getAction());
        assertEquals("203.0.113.104", start.getStringExtra("extra_xray_server_address"));
        // The Xray start always goes out on port 443, with the address taken from the stored
        // server_ip.
        assertEquals(443, start.getIntExtra("extra_xray_server_port", 0));
        assertTrue(start.getStringExtra("extra_config_json").contains(UUID));
        assertEquals("Disconnect", text(R.id.connect_button));

        status("xray", "CONNECTING", R.string.state_wait);
        assertEquals("Waiting for server…", text(R.id.status_text));
        status("xray", "CONNECTED", R.string.state_connected);
        assertEquals("Connected", text(R.id.status_text));
        assertEquals("Tunisia", text(R.id.server_country));
        // 65.5 s on the main looper shows as one minute and five seconds; the half second is not
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65_500));
        assertEquals("00:01:05", text(R.id.timer_text));

        // Disconnecting sends the stop, resets the status and the timer at once, and does not wait
        // for a broadcast.
        click(R.id.connect_button);
        assertEquals("bbv.avdev.bbvpn.xray.ACTION_STOP", nextService().getAction());
        assertEquals("Disconnected", text(R.id.status_text));
        assertEquals("00:00:00", text(R.id.timer_text));
    }

    @Test
    @Config(shadows = {ShadowVpnConfigLoader.class, ShadowVpnBuilder.class, ShadowTunFd.class})
    public void changingTheProtocolWhileConnectedRestartsTheTunnelOverUdp() throws InterruptedException {
        // The stored exclusion is expected to reach the WireGuard start as the excluded-apps list.
        app.getSharedPreferences(XrayState.SHARED_PREF_NAME, 0).edit()
                .putStringSet(app.getString(R.string.SP_TUNNELED_APPS), Collections.singleton("com.example.bank")).commit();
        ShadowVpnService.setPrepareResult(null);
        launch("tcp");
        click(R.id.connect_button);
        assertEquals("bbv.avdev.bbvpn.xray.ACTION_START", nextService().getAction());
        status("xray", "CONNECTED", R.string.state_connected);

        click(R.id.menu_settings);
        app.getSharedPreferences(XrayState.SHARED_PREF_NAME, 0).edit().putString("connection_protocol", "udp").commit();
        // The protocol is changed behind the settings screen, which is then cancelled. The restart
        // below shows the stored protocol is read again on return whatever the result code.
        answer(Activity.RESULT_CANCELED, null);
        // The stop and the new start come only after the main looper's clock moves 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("bbv.avdev.bbvpn.xray.ACTION_STOP", nextService().getAction());
        Intent start = nextService();
        assertEquals(WireGuardVpnService.ACTION_START, start.getAction());
        assertEquals("203.0.113.1", start.getStringExtra(WireGuardVpnService.EXTRA_SERVER_IP));
        assertEquals("Argentina", start.getStringExtra(WireGuardVpnService.EXTRA_SERVER_NAME));
        assertTrue(start.getStringExtra(WireGuardVpnService.EXTRA_CONFIG_JSON).contains("203.0.113.1"));
        assertEquals(Collections.singletonList("com.example.bank"), start.getStringArrayListExtra(WireGuardVpnService.EXTRA_EXCLUDED_APPS));
        // The button stays disabled from the restart until the new tunnel reports Connected.
        assertFalse("busy while restarting", activity.findViewById(R.id.connect_button).isEnabled());

        status("xray", "DISCONNECTED", R.string.state_vpn_disconnected);
        // The real WireGuard service on the stand-in backend reports through App's receiver
        ServiceController<WireGuardVpnService> service = Robolectric.buildService(WireGuardVpnService.class, start).create().startCommand(0, 1);
        // Sleeps and idles up to 500 times so work the service posts reaches the main looper
        // before the next check.
        for (int i = 0; i < 500 && !"Connected".equals(text(R.id.status_text)); i++) {
            Thread.sleep(10);
            idle();
        }
        // The backend's config, found by the service's handle, holds the endpoint built from
        // loadConfig's host and port.
        assertTrue(GoBackend.configs.get(service.get().backendHandle.get()).contains("\nendpoint=203.0.113.1:51820\n"));
        assertEquals("Connected", text(R.id.status_text));
        assertTrue(activity.findViewById(R.id.connect_button).isEnabled());
        assertEquals("udp", VpnState.protocol);

        // Reopened while the tunnel is still up: the running service's replay keeps it Connected
        screen.destroy();
        launch("udp");
        Intent query = nextService();
        assertEquals(WireGuardVpnService.ACTION_QUERY_STATUS, query.getAction());
        // The query is given to the same running service as its second start, and its reply keeps
        // the screen Connected.
        service.withIntent(query).startCommand(0, 2);
        idle();
        assertEquals("Connected", text(R.id.status_text));
        assertEquals("Disconnect", text(R.id.connect_button));
    }

    @Test
    @Config(shadows = ShadowVpnConfigLoader.class)
    public void aScreenReopenedAfterTheTunnelEndedAsksTheServiceAndShowsDisconnected() {
        ShadowVpnService.setPrepareResult(null);
        launch("tcp");
        click(R.id.connect_button);
        nextService();
        status("xray", "CONNECTED", R.string.state_connected);
        screen.destroy();

        // The service stopped while the screen was closed, so the query reaches a new one
        launch("tcp");
        assertEquals("Connected", text(R.id.status_text));
        Intent query = nextService();
        assertEquals("bbv.avdev.bbvpn.xray.ACTION_QUERY_STATUS", query.getAction());
        // A freshly created XrayVpnService answers the query, and its answer turns the screen to
        // Disconnected.
        Robolectric.buildService(XrayVpnService.class, query).create().startCommand(0, 1);
        idle();
        assertEquals("Disconnected", text(R.id.status_text));
        assertEquals("Connect", text(R.id.connect_button));
    }

    @Test
    @Config(shadows = ShadowVpnConfigLoader.class)
    public void retriesUntilTheTunnelIsUpAndGivesUpAfterTheLastAttempt() {
        ShadowVpnService.setPrepareResult(null);
        // Without the VPN builder shadows no WireGuard tunnel comes up, so every start goes
        // unanswered and the screen retries.
        launch("udp");
        click(R.id.connect_button);
        // Each attempt sends exactly one start and nothing more until one action delay passes.
        // After MAX_ATTEMPTS starts, no further start follows.
        for (int attempt = 1; attempt <= BBVActivity.MAX_ATTEMPTS; attempt++) {
            assertEquals(WireGuardVpnService.ACTION_START, nextService().getAction());
            assertNull(nextService());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(XrayState.actionDelayMs));
        }
        assertNull(nextService());
        assertEquals("Disconnected", text(R.id.status_text));
        assertEquals(BBVActivity.STATE_DISCONNECTED, BBVActivity.getConnectionState(activity));

        click(R.id.connect_button);
        nextService();
        // Once a CONNECTED status arrives, four more delays pass with no new start, so retries
        // stop on success.
        status("wg", "CONNECTED", R.string.state_connected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(XrayState.actionDelayMs * 4));
        assertNull(nextService());
        assertEquals(BBVActivity.STATE_CONNECTED, BBVActivity.getConnectionState(activity));
    }

    @Test
    public void aPickedServerIsSelectedSavedAndShown() {
        launch("tcp");
        click(R.id.server_row);
        assertEquals(ServersActivity.class.getName(), shadowOf(activity).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // An OK result with the SERVERS_BY_IP marker selects the returned address.
        answer(Activity.RESULT_OK, new Intent().putExtra("server_ip", "203.0.113.5").putExtra("RESULT", "SERVERS_BY_IP"));
        assertEquals("203.0.113.5", XrayState.currentServer.serverIp);
        assertEquals("Australia", text(R.id.server_country));
        assertEquals("Sydney · TCP", text(R.id.server_location));

        click(R.id.server_row);
        // Without the RESULT marker the answer is ignored and the current server stays as it was.
        answer(Activity.RESULT_OK, new Intent().putExtra("server_ip", "198.51.100.7"));
        assertEquals("203.0.113.5", XrayState.currentServer.serverIp);

        // Clearing the static server before relaunching shows that the country now comes from what
        // was saved.
        XrayState.currentServer = null;
        launch("tcp");
        assertEquals("Australia", text(R.id.server_country));
    }

    @Test
    public void withoutTheNativeConfigLibraryTheScreenShowsTheError() {
        ShadowVpnService.setPrepareResult(null);
        launch("tcp");
        click(R.id.connect_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("UnsatisfiedLinkError"));
        assertNull(nextService());
        assertEquals("Connect", text(R.id.connect_button));
    }
}

/*
 * Checks how App and its receivers turn VPN status broadcasts into the static fields of VpnState,
 * WireGuardStatus and XrayState. Those statics outlive each test's App in one JVM, so the @Before
 * clears them and calls onCreate again. WireGuard statuses go through the permission-guarded
 * broadcast that App's receiver handles. Xray statuses are passed straight to
 * SystemEventReceiver.onReceive. Each test asserts the status code, name, resource id, protocol
 * and server address left behind.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import core.XrayState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SystemEventReceiver;
import unnamed.VpnState;
import wireguard.WireGuardStatus;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The WireGuard status action is used both to send the broadcast and to look up the receivers
     * registered for it.
     */
    static final String WG = "bbv.avdev.bbvpn.wireguard.STATUS";
    App app;

    @Before
    public void freshProcess() {
        // Statics outlive each test's App in this JVM; start this App as a new process would.
        app = (App) RuntimeEnvironment.getApplication();
        // Drops the receiver an earlier test's App registered; an IllegalArgumentException means
        // this Application never registered it, and the test goes on.
        try {
            app.unregisterReceiver(WireGuardStatus.statusReceiver);
        } catch (IllegalArgumentException registeredByAnEarlierApp) {
        }
        WireGuardStatus.statusReceiver = null;
        WireGuardStatus.activity = null;
        WireGuardStatus.statusRunnable = null;
        XrayState.activity = null;
        XrayState.statusRunnable = null;
        // An empty address gives the tests that check whether an address is kept or cleared a
        // known starting value.
        VpnState.serverIp = "";
        app.onCreate();
    }

    /**
     * Sends the status only to this package, guarded by the WireGuard status permission, then
     * idles so the receiver runs before the caller asserts. The resource id is state_connected
     * whatever the status.
     */
    void wgStatus(String status, String ip) {
        Intent i = new Intent(WG).setPackage(app.getPackageName()).putExtra("wg_status", status)
                .putExtra("wg_res_id", R.string.state_connected).putExtra("wg_server_ip", ip);
        app.sendBroadcast(i, "bbv.avdev.bbvpn.permission.WG_STATUS");
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void startRegistersTheWireGuardReceiverOnceAndItsBroadcastUpdatesTheState() {
        // This is the second onCreate after the @Before's call, yet exactly one receiver must
        // match the action, and it must be the one held in statusReceiver.
        app.onCreate();
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(WG)).size());
        assertSame(WireGuardStatus.statusReceiver, shadowOf(app).getReceiversForIntent(new Intent(WG)).get(0));

        wgStatus("CONNECTED", "203.0.113.7");
        assertTrue(WireGuardStatus.connected);
        assertEquals("203.0.113.7", VpnState.serverIp);
        assertEquals("udp", VpnState.protocol);
        assertEquals(1, VpnState.statusCode);
        assertEquals(R.string.state_connected, VpnState.statusResId);
    }

    @Test
    public void wireGuardStatusesMapToTheStatusCodes() {
        wgStatus("CONNECTING", "203.0.113.7");
        assertEquals(4, VpnState.statusCode);
        assertEquals("WAIT", VpnState.statusName);
        // The empty address must not overwrite the stored one, while the error below clears it and
        // the connected flag.
        wgStatus("CONNECTING", "");
        assertEquals("203.0.113.7", VpnState.serverIp);
        wgStatus("CONNECTION_ERROR", "203.0.113.7");
        assertEquals(7, VpnState.statusCode);
        assertEquals("", VpnState.serverIp);
        assertFalse(WireGuardStatus.connected);
        // A null address is allowed; STOPPED still maps to code 6 with the name NOPROCESS.
        wgStatus("STOPPED", null);
        assertEquals(6, VpnState.statusCode);
        assertEquals("NOPROCESS", VpnState.statusName);
    }

    @Test
    public void xrayReceiverSetsTcpAndTheXrayConnectedFlag() {
        // The receiver is built and called directly without being registered, so this path does
        // not go through App's broadcast receivers.
        SystemEventReceiver receiver = new SystemEventReceiver(1);
        Intent i = new Intent("bbv.avdev.bbvpn.xray.STATUS").putExtra("xray_status", "CONNECTED")
                .putExtra("xray_server_ip", "203.0.113.9");
        receiver.onReceive(app, i);
        assertTrue(XrayState.connected);
        assertEquals("tcp", VpnState.protocol);
        assertEquals("203.0.113.9", VpnState.serverIp);
        assertEquals(1, VpnState.statusCode);

        // putExtra changes the same intent and returns it, so only the status differs. The
        // disconnected resource id is expected even though the intent carries none.
        receiver.onReceive(app, i.putExtra("xray_status", "CONNECTION_ERROR"));
        assertFalse(XrayState.connected);
        assertEquals(7, VpnState.statusCode);
        assertEquals(R.string.state_vpn_disconnected, VpnState.statusResId);
    }
}

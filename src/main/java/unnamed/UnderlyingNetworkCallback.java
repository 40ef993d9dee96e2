package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import bbv.avdev.bbvpn.wireguard.WireGuardVpnService;
import bbv.avdev.bbvpn.xray.XrayVpnService;

/**
 * Physical-network callback chosen by kind: 1 keeps the WireGuard service's activeNetworks and the
 * tunnel's underlying networks in step with the networks that come and go; 2 tracks the Xray
 * service's networks and reconnects when one it used is lost.
 */
public final class UnderlyingNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object service;

    public UnderlyingNetworkCallback(int kind, Object service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 1: {
                WireGuardVpnService wg = (WireGuardVpnService) this.service;
                wg.activeNetworks.add(network);
                wg.setUnderlyingNetworks(wg.activeNetworks.toArray(new Network[0]));
                return;
            }
            case 2:
                ((XrayVpnService) service).trackedNetworks.add(network);
                return;
        }
    }

    @Override
    public void onLost(Network network) {
        switch (this.kind) {
            case 1: {
                WireGuardVpnService wg = (WireGuardVpnService) this.service;
                wg.activeNetworks.remove(network);
                // With none left, null hands the choice back to the system's default network.
                wg.setUnderlyingNetworks(wg.activeNetworks.isEmpty() ? null : wg.activeNetworks.toArray(new Network[0]));
                return;
            }
            case 2: {
                // The core's connections ran over the lost network, so it restarts on the ones left.
                XrayVpnService xray = (XrayVpnService) service;
                if (xray.trackedNetworks.remove(network) && xray.autoReconnect) xray.scheduleReconnect();
                return;
            }
        }
    }
}

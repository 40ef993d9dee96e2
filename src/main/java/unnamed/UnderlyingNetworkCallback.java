package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import bbv.avdev.bbvpn.xray.XrayVpnService;

public final class UnderlyingNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object service;

    public UnderlyingNetworkCallback(int kind, Object service) { this.kind = kind; this.service = service; }

    @Override
    public void onAvailable(Network network) {
        switch (kind) {
            case 2:
                ((XrayVpnService) service).trackedNetworks.add(network);
                break;
        }
    }

    @Override
    public void onLost(Network network) {
        switch (kind) {
            case 2: {
                // The core's connections ran over the lost network, so it restarts on the ones left.
                XrayVpnService xray = (XrayVpnService) service;
                if (xray.trackedNetworks.remove(network) && xray.autoReconnect) xray.scheduleReconnect();
                break;
            }
        }
    }
}

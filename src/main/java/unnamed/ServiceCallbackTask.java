package unnamed;

import bbv.avdev.bbvpn.xray.XrayVpnService;

import java.io.IOException;

import tunnel.TunnelController;

/**
 * Xray service work chosen by kind: 0 stops the service, 1 checks the connection after the core has
 * started.
 */
public final class ServiceCallbackTask implements Runnable {
    public final XrayVpnService service;
    public final int kind;

    public ServiceCallbackTask(XrayVpnService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Posted after "Server unreachable" or "Disconnected": the service stops.
                service.stopVpn();
                break;
            case 1: {
                // The core is up: the tunnel counts as connected once one DNS server answers through it.
                boolean reachable = false;
                for (String dns : XrayVpnService.DNS_SERVERS) {
                    try {
                        if (XrayVpnService.isDnsReachable(VpnState.dialHost(dns))) {
                            reachable = true;
                            break;
                        }
                    } catch (IOException ignored) {
                    }
                }
                if (!reachable) {
                    service.onServerUnreachable();
                    break;
                }
                if (service.stopped.get()) break;
                // From the first working connection on, an ended core reconnects; a working one
                // starts the retry count afresh.
                service.startRequested.set(true);
                service.retryAllowed.set(true);
                service.retryCount.set(0);
                service.notificationWhen = System.currentTimeMillis();
                TunnelController.connected = true;
                service.updateState(1, "Connected");
                break;
            }
        }
    }
}

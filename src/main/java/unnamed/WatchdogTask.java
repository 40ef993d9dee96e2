package unnamed;

import bbv.avdev.bbvpn.R;
import bbv.avdev.bbvpn.wireguard.WireGuardVpnService;

import java.io.IOException;

/**
 * Watchdog thread body chosen by kind: 22 checks a connected WireGuard tunnel by DNS probes.
 */
public final class WatchdogTask implements Runnable {
    public final int kind;
    public final Object target;

    public WatchdogTask(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public void run() {
        switch (this.kind) {
            case 22: {
                WireGuardVpnService service = (WireGuardVpnService) this.target;
                // Every 30 s the DNS servers are probed through the tunnel. One round with no reply
                // sets watchdogFlag; a second one in a row reports the server unreachable and stops.
                while (service.running && !service.stopRequested.get()) {
                    try {
                        Thread.sleep(30000L);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (!service.reconnecting.get() || service.stopRequested.get()) continue;
                    boolean reachable = false;
                    for (String dns : WireGuardVpnService.dnsServers) {
                        try {
                            if (WireGuardVpnService.probeDnsServer(VpnState.dialHost(dns))) {
                                reachable = true;
                                break;
                            }
                        } catch (IOException ignored) {
                        }
                    }
                    if (reachable) {
                        service.watchdogFlag.set(false);
                    } else if (service.watchdogFlag.getAndSet(true) && !service.stopRequested.get()) {
                        // As at the start-up timeout, connected keeps stopVpn from reporting
                        // DISCONNECTED over the error.
                        service.connected.set(true);
                        service.broadcastStatus(R.string.connection_error, "CONNECTION_ERROR", "Server unreachable");
                        service.stopVpn();
                        return;
                    }
                }
                return;
            }
        }
    }
}

package unnamed;

import android.os.ParcelFileDescriptor;

import bbv.avdev.bbvpn.R;
import bbv.avdev.bbvpn.wireguard.WireGuardVpnService;

import java.io.IOException;

import libv2ray.CoreController;

/**
 * Thread body chosen by kind: 22 checks a connected WireGuard tunnel by DNS probes; 27 stops the Xray
 * core and closes the tunnel descriptor.
 */
public final class WatchdogTask implements Runnable {
    public final int kind;
    public final Object target;

    public WatchdogTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 22: {
                WireGuardVpnService service = (WireGuardVpnService) this.target;
                // Every 30 s the DNS servers are probed through the tunnel. One round with no reply
                // sets probeFailed; a second one in a row reports the server unreachable and stops.
                while (service.running && !service.stopRequested.get()) {
                    try {
                        Thread.sleep(30000L);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (!service.tunnelUp.get() || service.stopRequested.get()) continue;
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
                        service.probeFailed.set(false);
                    } else if (service.probeFailed.getAndSet(true) && !service.stopRequested.get()) {
                        // As at the start-up timeout, errorReported keeps stopVpn from reporting
                        // DISCONNECTED over the error.
                        service.errorReported.set(true);
                        service.broadcastStatus(R.string.connection_error, "CONNECTION_ERROR", "Server unreachable");
                        service.stopVpn();
                        return;
                    }
                }
                return;
            }
            case 27: {
                // Xray stop thread: the core stops first, then the tunnel descriptor (may be null) closes.
                V2RayUtils.isCoreRunning = false;
                CoreController controller = V2RayUtils.coreController;
                V2RayUtils.coreController = null;
                try {
                    if (controller != null) controller.stopLoop();
                } catch (Exception ignored) {
                }
                try {
                    if (target != null) ((ParcelFileDescriptor) target).close();
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}

/*
 * Runnable whose behaviour depends on kind. Kind 0 waits delayMillis, stops the running proxy
 * core, and starts it again on the service's tun descriptor. That branch clears the service's
 * reconnecting flag on every exit. If the restart fails while the service is neither stopped nor
 * revoked, it asks the service to schedule another attempt.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import bbv.avdev.bbvpn.xray.XrayVpnService;

import libv2ray.CoreController;

public final class VpnStopTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long delayMillis;

    public VpnStopTask(long delayMillis, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        // Kind 0 restarts the VPN core after a delay.
        switch (this.kind) {
            case 0:
                XrayVpnService xrayVpnService = (XrayVpnService) this.target;
                try {
                    // An interrupt cancels the restart: the flag is cleared and no further attempt
                    // is scheduled.
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    xrayVpnService.reconnecting.set(false);
                    return;
                }
                boolean restarted = false;
                if (!xrayVpnService.stopped.get() && !xrayVpnService.revoked.get()) {
                    try {
                        // The controller is detached from the shared field before its loop is
                        // stopped; any exception while stopping is swallowed so the restart can go
                        // on.
                        V2RayUtils.isCoreRunning = false;
                        CoreController controller = V2RayUtils.coreController;
                        V2RayUtils.coreController = null;
                        if (controller != null) {
                            controller.stopLoop();
                        }
                    } catch (Exception ignored) {
                    }

                    // Checked again because the service may have been stopped or revoked while the
                    // old core was shutting down.
                    if (!xrayVpnService.stopped.get() && !xrayVpnService.revoked.get()) {
                        ParcelFileDescriptor fd = xrayVpnService.tunFd;
                        // Without a tun descriptor no start is tried, so restarted stays false and
                        // a retry follows.
                        if (fd != null) {
                            int rawFd = fd.getFd();
                            try {
                                restarted = V2RayUtils.startCoreLoop(xrayVpnService.configJson, rawFd, xrayVpnService, xrayVpnService);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }

                xrayVpnService.reconnecting.set(false);

                if (!restarted && !xrayVpnService.stopped.get() && !xrayVpnService.revoked.get()) {
                    xrayVpnService.scheduleReconnect();
                }
                break;
        }
    }
}

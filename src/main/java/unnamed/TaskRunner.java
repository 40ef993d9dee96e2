/*
 * Runs one deferred job chosen by kind, casting target, arg and payload to the types that branch
 * expects. Kind 1 passes a purchase to the activity's purchase flow, kind 6 starts a WireGuard
 * tunnel through reflected backend methods, and kind 7 starts the Xray core loop; any other kind
 * does nothing. For kind 6 the task stores the backend handle on the service, protects the
 * backend's sockets, then polls the backend config once a second for a handshake. It marks the
 * tunnel connected on a handshake or reports an error after 10 seconds. The service's
 * stopRequested and backendHandle fields are read on each pass, so a stop can end the task without
 * any broadcast.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import bbv.avdev.bbvpn.BBVActivity;
import bbv.avdev.bbvpn.R;
import bbv.avdev.bbvpn.wireguard.WireGuardVpnService;
import bbv.avdev.bbvpn.xray.XrayVpnService;


import java.lang.reflect.Method;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; only 1, 6 and 7 have one.
     */
    public final int kind;
    /**
     * Holds the purchase code for kind 1 and the tunnel file descriptor for kinds 6 and 7.
     */
    public final int arg;
    public final Object target;
    public final Object payload;

    public TaskRunner(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    /**
     * Stores the same fields as the other constructor; only the order of the arg and payload
     * parameters differs.
     */
    public TaskRunner(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                BBVActivity bbvActivity = (BBVActivity) this.target;
                PurchaseInfo purchase = (PurchaseInfo) this.payload;
                // The code goes first, then the purchase, then the activity.
                BBVActivity.invokeLaunchPurchaseFlowCoded(this.arg, purchase, bbvActivity);
                return;
            } case 6: {
                WireGuardVpnService service = (WireGuardVpnService) this.target;
                int fd = this.arg;
                String config = (String) this.payload;
                // Stays -1 when the bridge is unavailable or the reflected call throws, which
                // sends the task down the failure path.
                int backendHandle = -1;
                if (WireGuardBridge.available) {
                    try {
                        // A null result would throw on unboxing to int; the catch absorbs that and
                        // leaves -1.
                        backendHandle = (Integer) WireGuardBridge.turnOnMethod.invoke(null, "wg0", fd, config);
                    } catch (Exception ignored) {
                    }
                }
                if (backendHandle < 0) {
                    // The descriptor is taken out of the service field first, so the field is
                    // already null when stopVpn runs below.
                    ParcelFileDescriptor fileDescriptor = service.tunnelFd;
                    service.tunnelFd = null;
                    if (fileDescriptor != null) {
                        try {
                            // detachFd releases the descriptor from the ParcelFileDescriptor
                            // wrapper and returns it; the returned number is not kept, and any
                            // exception is ignored.
                            fileDescriptor.detachFd();
                        } catch (Exception ignored) {
                        }
                    }
                    service.broadcastStatus(R.string.state_vpn_disconnected, "DISCONNECTED", "WireGuard start failed");
                    service.stopVpn();
                } else {
                    // The polling loop below runs only while backendHandle stays non-negative.
                    service.backendHandle.set(backendHandle);
                    // If a stop was requested while the backend was starting, the tunnel is turned
                    // off at once and no state is broadcast.
                    if (service.stopRequested.get()) {
                        if (WireGuardBridge.available && backendHandle >= 0) {
                            try {
                                WireGuardBridge.turnOffMethod.invoke(null, backendHandle);
                            } catch (Exception ignored) {
                            }
                        }

                    } else {
                        // Each socket lookup keeps -1 when unavailable or failing, and only
                        // non-negative results are passed to the service's protect.
                        int socketV4 = -1;
                        if (WireGuardBridge.available && backendHandle >= 0) {
                            try {
                                socketV4 = (Integer) WireGuardBridge.socketV4Method.invoke(null, backendHandle);
                            } catch (Exception ignored) {
                            }
                        }

                        int socketV6 = -1;
                        if (WireGuardBridge.available && backendHandle >= 0) {
                            try {
                                socketV6 = (Integer) WireGuardBridge.socketV6Method.invoke(null, backendHandle);
                            } catch (Exception ignored) {
                            }
                        }

                        if (socketV4 >= 0) {
                            service.protect(socketV4);
                        }

                        if (socketV6 >= 0) {
                            service.protect(socketV6);
                        }

                        // Without a config getter a handshake cannot be observed, so the else
                        // branch marks the tunnel connected without waiting.
                        if (WireGuardBridge.available && WireGuardBridge.getConfigMethod != null) {
                            // Poll the tunnel until a handshake is reported or 10 seconds pass.
                            long startTime = SystemClock.elapsedRealtime();

                            // Leaving because of a stop or a negative backendHandle ends the task
                            // without broadcasting any state.
                            while (!service.stopRequested.get() && service.backendHandle.get() >= 0) {
                                // Reset on every pass; an empty config or no usable handshake line
                                // leaves 0, which means keep waiting.
                                long handshakeSec = 0L;
                                String rawConfig = "";
                                if (WireGuardBridge.available && backendHandle >= 0) {
                                    Method getConfigMethod = WireGuardBridge.getConfigMethod;
                                    if (getConfigMethod != null) {
                                        try {
                                            Object configObj = getConfigMethod.invoke(null, backendHandle);
                                            // A null result counts as an empty config and skips
                                            // parsing.
                                            rawConfig = configObj != null ? (String) configObj : "";
                                        } catch (Exception ignored) {
                                            rawConfig = "";
                                        }
                                    }
                                }

                                if (!rawConfig.isEmpty()) {
                                    // Scans for the first line with the handshake key whose value
                                    // parses as a long. For example, "last_handshake_time_sec=0"
                                    // gives 0 and polling continues, while
                                    // "last_handshake_time_sec=17" gives 17 and counts as a
                                    // handshake. A line that fails to parse is skipped and
                                    // scanning goes on.
                                    String[] lines = rawConfig.split("\n");
                                    int index = 0;
                                    int count = lines.length;

                                    while (true) {

                                        if (index >= count) {
                                            break;
                                        }

                                        String line = lines[index];
                                        if (line.startsWith("last_handshake_time_sec=")) {
                                            try {
                                                handshakeSec = Long.parseLong(line.substring("last_handshake_time_sec=".length()).trim());
                                                break;
                                            } catch (NumberFormatException ignored) {
                                            }
                                        }

                                        ++index;
                                    }
                                }

                                // Any positive handshake time ends the task. Connected state is
                                // published only if the service is still running and no stop was
                                // requested; otherwise the task returns quietly.
                                if (handshakeSec > 0L) {
                                    if (service.running && !service.stopRequested.get()) {
                                        // Wall-clock time is recorded here, unlike the
                                        // elapsedRealtime used for the timeout.
                                        service.startTime = System.currentTimeMillis();
                                        service.tunnelUp.set(true);
                                        service.broadcastStatus(R.string.state_connected, "CONNECTED", "Connected");
                                        service.startWatchdog();
                                    }

                                    return;
                                }

                                // elapsedRealtime is monotonic, so clock changes do not shift the
                                // timeout; with one-second sleeps this allows about ten polls
                                // before the error.
                                if (SystemClock.elapsedRealtime() - startTime >= 10000L) {
                                    // The error flag is set before the broadcast and before
                                    // stopVpn.
                                    service.errorReported.set(true);
                                    service.broadcastStatus(R.string.connection_error, "CONNECTION_ERROR", "Server unreachable");
                                    service.stopVpn();
                                    return;
                                }

                                try {
                                    Thread.sleep(1000L);
                                } catch (InterruptedException e) {
                                    // An interrupt ends the task with no broadcast and no call to
                                    // turn the tunnel off.
                                    return;
                                }
                            }
                        } else {
                            // Follows the same connected sequence as the handshake path, still
                            // guarded by running and stopRequested.
                            if (service.running && !service.stopRequested.get()) {
                                service.startTime = System.currentTimeMillis();
                                service.tunnelUp.set(true);
                                service.broadcastStatus(R.string.state_connected, "CONNECTED", "Connected");
                                service.startWatchdog();
                            }

                        }
                    }
                }
                return;
            } case 7: {
                XrayVpnService service = (XrayVpnService) this.target;
                String config = (String) this.payload;
                int fd = this.arg;

                boolean started = V2RayUtils.startCoreLoop(config, fd, service, service);
                // On failure the task reports state code 6 with a message and stops the VPN; on
                // success nothing is reported here.
                if (!started) {
                    service.updateState(6, "Xray start failed");
                    service.stopVpn();
                }
                return;
            }
        }
    }

}

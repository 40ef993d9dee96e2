/*
 * Holds one process-wide flag that ServiceCallbackTask sets true once a DNS probe answers through
 * the Xray tunnel.
 */
package tunnel;

public final class TunnelController {
    /**
     * Volatile, so a write from the probe thread is visible to other threads without locking.
     */
    public static volatile boolean connected;
}

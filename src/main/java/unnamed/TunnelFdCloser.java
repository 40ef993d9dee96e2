package unnamed;

/**
 * Stop work run on its own thread, chosen by kind: 0 turns the WireGuard backend handle off.
 */
public final class TunnelFdCloser implements Runnable {
    public final int handle;
    public final int kind;

    public TunnelFdCloser(int handle, int kind) {
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // -1 means no backend handle was handed out, so there is nothing to turn off.
                if (handle >= 0 && WireGuardBridge.available) {
                    try {
                        WireGuardBridge.turnOffMethod.invoke(null, handle);
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }
}

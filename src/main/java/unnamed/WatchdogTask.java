package unnamed;

import android.os.ParcelFileDescriptor;

import libv2ray.CoreController;

public final class WatchdogTask implements Runnable {
    public final int kind;
    public final Object target;

    public WatchdogTask(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public void run() {
        switch (kind) {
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

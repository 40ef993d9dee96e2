/*
 * A HandlerThread that adds a public handler field for callers to fill and use.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerWorkerThread extends HandlerThread {
    public Handler handler;

    public HandlerWorkerThread(String name) {
        super(name);
    }
}

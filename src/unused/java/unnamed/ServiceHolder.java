/*
 * Holds a context and three value providers, plus state shared across threads: a volatile state
 * that starts at 0, a listener list, a lock and an optional volatile config.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceHolder {
    public final Context context;
    public final ValueProvider storageA;
    public final ValueProvider storageB;
    public final ValueProvider storageC;
    public volatile int state = 0;
    /**
     * A copy-on-write list lets code iterate over the listeners while others add to it.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public volatile ServiceConfig config = null;

    public ServiceHolder(Context context, ValueProvider storageA, ValueProvider storageB, ValueProvider storageC) {
        this.context = context;
        this.storageA = storageA;
        this.storageB = storageB;
        this.storageC = storageC;
    }
}

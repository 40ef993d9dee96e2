/*
 * Creates a TransportBackend per name the first time it is requested and caches it, so later calls
 * for that name return the same backend. Each new backend is built from a context and two time
 * sources kept in a shared holder.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    /**
     * Finds the factory for a backend name; it returns null for names it cannot serve.
     */
    public final BackendFactoryProvider factory;

    public final SharedHolder dependencies;

    /**
     * Backend name to created backend. Written only while holding the instance lock.
     */
    public final HashMap backends;

    public BackendRegistry(Context context, SharedHolder dependencies) {
        backends = new HashMap();
        factory = new BackendFactoryProvider(context, 3);
        this.dependencies = dependencies;
    }

    public final TransportBackend getBackend(String name) {
        // Locking makes the check-then-create step atomic, so two threads asking for the same name
        // cannot create two backends.
        synchronized (this) {
            if (!backends.containsKey(name)) {
                CctBackendFactory backendFactory = this.factory.findFactory(name);
                // An unknown name returns null and caches nothing, so later lookups for it query
                // the factory again.
                if (backendFactory == null) {
                    return null;
                } else {
                    SharedHolder holder = this.dependencies;
                    // The holder's first, second and third slots must hold the Context, the wall
                    // clock and the monotonic clock, in that order.
                    Context context = (Context) holder.first;
                    TimeSource wallClock = (TimeSource) holder.second;
                    TimeSource monotonicClock = (TimeSource) holder.third;
                    TransportBackend backend = backendFactory.create(new BackendCreationContext(context, wallClock, monotonicClock, name));
                    backends.put(name, backend);
                    return backend;
                }
            } else {
                return (TransportBackend) backends.get(name);
            }
        }
    }
}

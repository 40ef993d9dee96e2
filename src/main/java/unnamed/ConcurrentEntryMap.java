/*
 * Holds one public thread-safe map, created empty with each instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentEntryMap {
    public final ConcurrentHashMap entries;

    public ConcurrentEntryMap() {
        this.entries = new ConcurrentHashMap();
    }
}

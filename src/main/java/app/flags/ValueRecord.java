/*
 * Immutable holder for a string key, an enabled state and a long timestamp, each set once by the
 * constructor.
 */
package app.flags;

public final class ValueRecord {
    public final String key;
    public final boolean enabled;
    public final long timestamp;

    public ValueRecord(String key, boolean enabled, long timestamp) {
        this.key = key;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}

package app.flags;

/**
 * All three fields are final and set only here.
 */
public final class ValueRecord {
    public final String key;
    public final boolean enabled;
    public final long timestamp;

    public ValueRecord(String string, boolean value, long timestamp) {
        this.key = string;
        this.enabled = value;
        this.timestamp = timestamp;
    }
}

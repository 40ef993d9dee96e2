/*
 * Pairs a list with a millisecond time; both fields are fixed at construction.
 */
package unnamed;

import java.util.List;

public final class TimedItems {
    public final List items;
    public final long time;

    public TimedItems(List items, long timeMillis) {
        this.time = timeMillis;
        this.items = items;
    }
}

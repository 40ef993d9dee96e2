/*
 * Computes a wrapped supplier's value once. The first get calls the delegate under the object's
 * lock, caches the result and swaps the delegate for a shared sentinel; later calls return the
 * cached value without locking.
 */
package unnamed;

public final class MemoizingSupplier implements ValueSupplier {

    // Replaces the delegate once its value has been computed and cached.
    public static final IndexedSupplier SENTINEL_SUPPLIER = new IndexedSupplier(10);
    public volatile ValueSupplier delegate;
    public Object value;

    @Override
    public final Object get() {
        ValueSupplier currentDelegate = this.delegate;
        IndexedSupplier sentinel = SENTINEL_SUPPLIER;
        if (currentDelegate != sentinel) {
            synchronized (this) {
                // The second check under the lock means that when two threads race, the loser
                // finds the sentinel and returns the cached value.
                if (this.delegate != sentinel) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.delegate = sentinel;
                    return obj;
                }
            }
        }
        // value is written before the volatile write of delegate, so a thread that reads the
        // sentinel also sees the value.
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        // Shows the cached value once computed, otherwise the pending delegate.
        if (obj == SENTINEL_SUPPLIER) {
            obj = "<supplier that returned " + this.value + ">";
        }
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}

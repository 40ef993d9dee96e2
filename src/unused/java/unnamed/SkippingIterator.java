/*
 * A read-only iterator with two modes fixed by the constructor. In mode 0 it lazily drops the
 * first count elements of a sequence: the first hasNext or next call skips them and brings count
 * to zero, and later calls pass straight through. In mode 1 it pairs each element of a wrapped
 * iterator with its zero-based index, and count holds the next index to hand out.
 */
package unnamed;

import java.util.Iterator;

public final class SkippingIterator implements Iterator, ReadOnlyMarker {
    public final int mode;
    public final Iterator iterator;
    public int count;

    public SkippingIterator(Iterator iterator) {
        this.mode = 1;
        this.iterator = iterator;
    }
    
    @Override // java.util.Iterator
    public final boolean hasNext() {
        Iterator it = this.iterator;
        switch (this.mode) {
            case 0:
                // If the source runs out during skipping, this stops early and returns false.
                while (this.count > 0 && it.hasNext()) {
                    it.next();
                    this.count--;
                }
                return it.hasNext();
            default:
                return it.hasNext();
        }
    }
    
    @Override // java.util.Iterator
    public final Object next() {
        Object next;
        Iterator it = this.iterator;
        switch (this.mode) {
            case 0:
                while (this.count > 0 && it.hasNext()) {
                    it.next();
                    this.count--;
                }
                next = it.next();
                return next;
            default: {
                int index = this.count;
                this.count = index + 1;
                // count goes negative only after it passes Integer.MAX_VALUE, and that case is
                // reported as an index overflow.
                if (index < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                next = it.next();
                return new IndexedItem(index, next);
            }
        }
    }
    
    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public SkippingIterator(SkipSequence sequence) {
        this.mode = 0;
        this.iterator = sequence.source.iterator();
        this.count = sequence.count;
    }
}

/*
 * Implements QueueSynchronizer's atomic operations through five caller-supplied
 * AtomicReferenceFieldUpdater instances, one per field. The fields are a waiter's thread and next
 * link, and a Task2's waiter list, listener list and value. The put methods write with lazySet, an
 * ordered store without a full fence. The cas methods hand the matching updater to
 * AtomicHelper.casField.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends QueueSynchronizer {
    public final AtomicReferenceFieldUpdater waiterThreadUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Argument order binds each updater to one field: thread, next, waiters, listeners, value.
     * Swapping two makes an operation act on the wrong field.
     */
    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.waiterThreadUpdater = atomicReferenceFieldUpdater;
        this.waiterNextUpdater = atomicReferenceFieldUpdater2;
        this.waitersUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override // unnamed.QueueSynchronizer
    public final void putNext(Waiter waiter, Waiter waiter2) {
        this.waiterNextUpdater.lazySet(waiter, waiter2);
    }

    @Override // unnamed.QueueSynchronizer
    public final void putThread(Waiter waiter, Thread thread) {
        this.waiterThreadUpdater.lazySet(waiter, thread);
    }

    @Override // unnamed.QueueSynchronizer
    public final boolean casListeners(Task2 task2, ListenerNode listener, ListenerNode listener2) {
        return AtomicHelper.casField(this.listenersUpdater, task2, listener, listener2);
    }

    @Override // unnamed.QueueSynchronizer
    public final boolean casValue(Task2 task2, Object obj, Object obj2) {
        return AtomicHelper.casField(this.valueUpdater, task2, obj, obj2);
    }

    @Override // unnamed.QueueSynchronizer
    public final boolean casWaiters(Task2 task2, Waiter waiter, Waiter waiter2) {
        return AtomicHelper.casField(this.waitersUpdater, task2, waiter, waiter2);
    }
}

/*
 * Coroutine context with no elements: fold returns the initial value untouched, get finds nothing
 * and minusKey returns itself. plus returns the other context unchanged, so this context acts as
 * the identity when contexts are combined.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override // unnamed.CoroutineContext
    public final Object fold(Object initial, FoldOperation operation) {
        return initial;
    }

    @Override // unnamed.CoroutineContext
    public final ContextElement get(ContextKey key) {
        // The key must be non-null; getClass() throws NullPointerException otherwise.
        key.getClass();
        return null;
    }

    public final int hashCode() {
        return 0;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext minusKey(ContextKey key) {
        key.getClass();
        return this;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        context.getClass();
        return context;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}

/*
 * Unchecked exception with no message or cause, distinguished only by its type.
 */
package ads.internal;

public final class IllegalStateError extends RuntimeException {
   public IllegalStateError() {
   }
}

/*
 * Checked exception built only from a cause, which also supplies its message.
 */
package ads.internal;

public final class WrappedException extends Exception {
   public WrappedException(Throwable cause) {
      super(cause);
   }
}

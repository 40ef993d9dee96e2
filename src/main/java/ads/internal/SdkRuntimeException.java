/*
 * Unchecked exception carrying only a message string, with no cause attached.
 */
package ads.internal;

public final class SdkRuntimeException extends RuntimeException {
   public SdkRuntimeException(String message) {
      super(message);
   }
}

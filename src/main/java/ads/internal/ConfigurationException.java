/*
 * Checked exception carrying no message or cause, so its type alone carries the meaning.
 */
package ads.internal;

public final class ConfigurationException extends Exception {
   public ConfigurationException() {
   }
}

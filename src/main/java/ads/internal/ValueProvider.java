/*
 * Lookup contract that returns an untyped value for an integer index.
 */
package ads.internal;

public interface ValueProvider {
   Object getByIndex(int index);
}

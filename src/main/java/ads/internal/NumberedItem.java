/*
 * Anything that reports an integer number through a single getter.
 */
package ads.internal;

public interface NumberedItem {
   int getNumber();
}

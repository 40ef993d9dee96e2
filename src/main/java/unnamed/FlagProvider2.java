/*
 * Interface whose default isEnabled reports false unless an implementer overrides it.
 */
package unnamed;

public interface FlagProvider2 {
    public default boolean isEnabled() {
        return false;
    }
}

/*
 * Looks up a ProvidedValue by name through its one method.
 */
package unnamed;

public interface ValueProvider {
    ProvidedValue provide(String name);
}

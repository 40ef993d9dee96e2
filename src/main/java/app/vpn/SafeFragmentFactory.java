package app.vpn;

/**
 * Makes fragment instantiation fall back instead of crashing.
 */
public final class SafeFragmentFactory extends androidx.fragment.app.FragmentFactory {
    @Override // androidx.fragment.app.FragmentFactory
    public final androidx.fragment.app.Fragment instantiate(ClassLoader classLoader, String className) {
        try {
            return super.instantiate(classLoader, className);
        } catch (androidx.fragment.app.Fragment.InstantiationException e) {
            // Fall back to a plain Fragment when the class can't be instantiated.
            return new androidx.fragment.app.Fragment();
        }
    }
}

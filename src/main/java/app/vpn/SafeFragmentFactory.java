package app.vpn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

/**
 * Makes fragment instantiation fall back instead of crashing.
 */
public final class SafeFragmentFactory extends FragmentFactory {
    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className) {
        try {
            return super.instantiate(classLoader, className);
        } catch (Fragment.InstantiationException e) {
            // Fall back to a plain Fragment when the class can't be instantiated.
            return new Fragment();
        }
    }
}

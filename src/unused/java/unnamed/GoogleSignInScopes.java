/*
 * Holds a default sign-in helper. The static block builds profile and email Scope objects and
 * keeps no reference to them.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleSignInScopes {
    public static final AtomicHelper DEFAULT_SIGN_IN = new AtomicHelper(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}

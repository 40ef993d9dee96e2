package bbv.avdev.bbvpn;

import android.content.Context;

/**
 * Loads VPN configuration data through native code.
 */
public final class VpnConfigLoader {
    static {
        // Loaded when the class is first initialized. If the library is missing, that fails with
        // UnsatisfiedLinkError and neither native method can be used.
        System.loadLibrary("crypt");
    }

    /**
     * Returns the config string.
     */
    public static native String loadConfig(Context context, String name);
    /**
     * Returns the vpn password string.
     */
    public static native String loadVpnPassword(Context context);
}

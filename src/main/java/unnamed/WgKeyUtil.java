package unnamed;

import android.util.Base64;

/**
 * Key form for the WireGuard backend: its key=value config takes keys as lowercase hex, while the
 * JSON config gives them in base64.
 */
public final class WgKeyUtil {
    // False when the backend could not be found, so no tunnel can start.
    public static boolean initialized = WireGuardBridge.available;

    public static String formatKey(String key) {
        final byte[] raw = Base64.decode(key, Base64.DEFAULT);
        final StringBuilder hex = new StringBuilder(raw.length * 2);
        for (byte b : raw) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}

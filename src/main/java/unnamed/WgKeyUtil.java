package unnamed;

public final class WgKeyUtil {
    public static boolean initialized;

    public static String formatKey(String key) { return key; }
}

package unnamed;

/**
 * Last connection status reported by either VPN service. Codes: 1 connected, 4 waiting,
 * 6 disconnected, 7 connection error.
 */
public final class VpnState {
    public static volatile String serverIp = "";
    public static volatile String protocol = "";
    public static boolean showLockIcons;

    public static volatile int statusResId;
    public static volatile int statusCode = 6;
    public static volatile String statusName = "NOPROCESS";
    public static volatile String statusMessage;

    /**
     * The address to dial for a server or DNS probe: the system property bbvpn.host, when set, points
     * every probe at that host instead (tests and the start runner use 127.0.0.1).
     */
    public static String dialHost(String host) {
        return System.getProperty("bbvpn.host", host);
    }

    public static void setStatus(int resId, int code, String name, String msg) {
        statusResId = resId;
        statusCode = code;
        statusName = name;
        statusMessage = msg;
    }
}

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

    public static void setStatus(int resId, int code, String name, String msg) {
        statusResId = resId;
        statusCode = code;
        statusName = name;
        statusMessage = msg;
    }
}

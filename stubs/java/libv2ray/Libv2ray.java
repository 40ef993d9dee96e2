// Stand-in for libv2ray (the native Xray core, served nowhere): its environment setup and controller factory.
package libv2ray;

public final class Libv2ray {
    // The core reads its asset folder (geosite.dat) and XUDP key from these settings.
    public static void initCoreEnv(String envPath, String xudpBaseKey) {
        System.setProperty("xray.location.asset", envPath);
        System.setProperty("xray.xudp.basekey", xudpBaseKey);
    }

    public static CoreController newCoreController(CoreCallbackHandler handler) { return new CoreController(handler); }
}

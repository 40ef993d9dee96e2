package libv2ray;

public final class Libv2ray {
    public static void initCoreEnv(String envPath, String xudpBaseKey) { }

    public static CoreController newCoreController(CoreCallbackHandler handler) { return new CoreController(); }
}

package unnamed;

import java.lang.reflect.Method;

public final class WireGuardBridge {
    public static boolean available;
    public static Method turnOnMethod, turnOffMethod, socketV4Method, socketV6Method, getConfigMethod;
}

package unnamed;

import java.lang.reflect.Method;

/**
 * Handles to the WireGuard backend's static calls, found by reflection on its class. available
 * stays false when the class or one of the required calls is missing; getConfigMethod alone may be
 * null.
 */
public final class WireGuardBridge {
    public static boolean available;
    public static Method turnOnMethod, turnOffMethod, socketV4Method, socketV6Method, getConfigMethod;

    static {
        try {
            final Class<?> backend = Class.forName("com.wireguard.android.backend.GoBackend");
            turnOnMethod = method(backend, "wgTurnOn", String.class, int.class, String.class);
            turnOffMethod = method(backend, "wgTurnOff", int.class);
            socketV4Method = method(backend, "wgGetSocketV4", int.class);
            socketV6Method = method(backend, "wgGetSocketV6", int.class);
            try {
                getConfigMethod = method(backend, "wgGetConfig", int.class);
            } catch (NoSuchMethodException ignored) {
            }
            available = true;
        } catch (Throwable ignored) {
            // A missing class, call or native library leaves the bridge unavailable.
        }
    }

    private static Method method(Class<?> c, String name, Class<?>... types) throws NoSuchMethodException {
        final Method m = c.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m;
    }
}

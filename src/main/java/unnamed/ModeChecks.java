/*
 * Accepts only modes 0, 1 and 2 and reports every other integer as unknown.
 */
package unnamed;

public final class ModeChecks {
    public static final ModeChecks INSTANCE = new ModeChecks();

    public static boolean isKnownMode(int mode) {
        if (mode == 0 || mode == 1 || mode == 2) {
            return true;
        }
        return false;
    }
}

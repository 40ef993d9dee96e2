package unnamed;

public final class ModeChecks {
    public static final ModeChecks INSTANCE = new ModeChecks();

    /**
     * Only 0, 1 and 2 count as known modes. Anything else, including negatives, returns false.
     */
    public static boolean isKnownMode(int i) {
        if (i == 0 || i == 1 || i == 2) {
            return true;
        }
        return false;
    }
}

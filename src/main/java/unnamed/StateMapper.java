package unnamed;

/**
 * Maps a status code of XrayVpnService.updateState (1 connected, 3 and 4 waiting, 7 error) to the case
 * that picks its name and text; any other code reads as disconnected.
 */
public final class StateMapper {
    public static int mapState(int code) {
        switch (code) {
            case 1: return 0;
            case 3: return 3;
            case 4: return 2;
            case 7: return 6;
            default: return -1;
        }
    }
}

package unnamed;

public final class StateMapper {
    public static int mapState(int code) { return -1; }
}

package unnamed;

public final class WatchdogTask implements Runnable {
    public final int kind;
    public final Object target;

    public WatchdogTask(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public void run() { }
}

package tasks;

public final class ActivityAction implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityAction(Object target, int kind) { this.target = target; this.kind = kind; }

    @Override
    public void run() { }
}

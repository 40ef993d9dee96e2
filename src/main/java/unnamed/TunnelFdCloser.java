package unnamed;

public final class TunnelFdCloser implements Runnable {
    public final int handle;
    public final int kind;

    public TunnelFdCloser(int handle, int kind) { this.handle = handle; this.kind = kind; }

    @Override
    public void run() { }
}

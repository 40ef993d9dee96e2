package app.flags;

import android.content.Context;

/**
 * Stand-in for the native bootstrap library: like the real one on a machine without its native
 * part, init fails with UnsatisfiedLinkError, which App reports and survives.
 */
public final class Bootstrap {
    public boolean debug;

    public void init(Context context, String version) {
        System.loadLibrary("bootstrap");
    }
}

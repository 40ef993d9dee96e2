package com.mrlee;

import android.app.Application;
import android.os.Looper;

/**
 * Stand-in for the packer shell that App extends (not this project's code): a plain Application.
 */
public class lifeok extends Application {
    public lifeok(int mode) {
    }

    /**
     * Whether the thread is the main thread; CrashFilterHandler calls it as App.b(thread).
     */
    public static boolean b(Thread thread) {
        return thread == Looper.getMainLooper().getThread();
    }
}

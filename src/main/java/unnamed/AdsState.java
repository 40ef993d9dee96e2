/*
 * Holds shared ad-related state: six atomic slots, empty at first, that code on different threads
 * can read and swap, plus an application context captured once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AdsState {

    public final AtomicReference initRef = new AtomicReference();
    public final AtomicReference configRef = new AtomicReference();
    public final AtomicReference loadRef = new AtomicReference();
    public final AtomicReference showRef = new AtomicReference();
    public final AtomicReference listenerRef = new AtomicReference();
    public final AtomicReference errorRef = new AtomicReference();
    public final Context context;

    public AdsState(Application application) {
        // Keeps the application-wide context rather than the Application passed in.
        this.context = application.getApplicationContext();
    }
}

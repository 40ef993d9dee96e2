package reporting;

import android.util.Log;

/**
 * Reports errors that the app survives, such as a failed bootstrap.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable error) {
        Log.e("BBVPN", "Reported error", error);
    }
}

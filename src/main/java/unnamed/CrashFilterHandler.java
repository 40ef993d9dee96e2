/*
 * Decides whether an uncaught exception is passed to the previously installed handler or silently
 * dropped. When App.b accepts the thread, it walks up to 12 levels of the cause chain. If a
 * WebView-loading frame appears there and no frame passes the prefix test, the crash is swallowed.
 * A NullPointerException is then checked, on its own stack only, against three frame patterns, and
 * matches are swallowed too. Anything left goes to the wrapped handler or, when there is none, is
 * printed before the process is killed.
 */
package unnamed;

import android.os.Process;

import bbv.avdev.bbvpn.App;

public final class CrashFilterHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Receives every exception that is not filtered out; may be null, which selects the
     * print-and-kill fallback.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * The app argument is not stored or used.
     */
    public CrashFilterHandler(App app, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        if (App.b(thread)) {
            boolean hasMarkedFrame = false;
            boolean hasWebViewFrame = false;
            Throwable current = th;
            // The depth cap also ends the walk on a cause chain that loops back on itself.
            int depth = 0;
            // Walk at most 12 levels of the cause chain
            while (current != null && depth < 12) {
                StackTraceElement[] stackTrace = current.getStackTrace();
                if (stackTrace != null) {
                    for (StackTraceElement elem : stackTrace) {
                        if (elem != null) {
                            String cls = elem.getClassName();
                            if (cls != null) {
                                if (cls.startsWith("")) {
                                    hasMarkedFrame = true;
                                }
                                if ("android.webkit.WebViewFactory".equals(cls) || cls.startsWith("androidx.webkit.") || cls.startsWith("org.chromium.base.library_loader") || cls.startsWith("com.android.webview.chromium")) {
                                    hasWebViewFrame = true;
                                }
                            }
                        }
                    }
                }
                current = current.getCause();
                depth++;
            }
            // Dropped only when both conditions hold: a chain with a WebViewFactory frame plus any
            // frame passing the prefix test still propagates.
            if (hasWebViewFrame && !hasMarkedFrame) {
                return;
            }
        }
        // This second filter inspects only the top-level throwable's frames, not its causes.
        if (th instanceof NullPointerException) {
            boolean npeHasMarkedFrame = false;
            boolean hasMetricsLoggerFrame = false;
            boolean hasMarkedCallbackFrame = false;
            boolean hasMarkedRunFrame = false;
            boolean hasCallbackFrame = false;
            boolean hasOtherMarkedRunFrame = false;
            for (StackTraceElement elem : th.getStackTrace()) {
                if (elem != null) {
                    String cls = elem.getClassName();
                    String method = elem.getMethodName();
                    if (cls != null) {
                        if (cls.startsWith("")) {
                            npeHasMarkedFrame = true;
                        }
                        if ("com.android.internal.os.logging.MetricsLoggerWrapper".equals(cls) && "logPostGcMemorySnapshot".equals(method)) {
                            hasMetricsLoggerFrame = true;
                        }
                        if ("".equals(cls) && ("onSuccess".equals(method) || "onFailure".equals(method))) {
                            hasMarkedCallbackFrame = true;
                        }
                        if (cls.startsWith("") && "run".equals(method)) {
                            hasMarkedRunFrame = true;
                        }
                        if ("onSuccess".equals(method) || "onFailure".equals(method)) {
                            hasCallbackFrame = true;
                        }
                        if (cls.startsWith("") && "run".equals(method)) {
                            hasOtherMarkedRunFrame = true;
                        }
                    }
                }
            }
            // A frame passing the first prefix test disables all three suppressions below.
            if (!npeHasMarkedFrame) {
                if (hasMetricsLoggerFrame) {
                    return;
                }
                if (hasMarkedCallbackFrame && hasMarkedRunFrame) {
                    return;
                }
                // Unlike the two rules above, this one also requires App.b to accept the thread.
                if (hasCallbackFrame && hasOtherMarkedRunFrame && App.b(thread)) {
                    return;
                }
            }
        }
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, th);
            // Returning here keeps the fallback kill from running after delegation.
            return;
        }
        th.printStackTrace();
        // System.exit with code 10 runs only if killProcess has not already ended the process.
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}

/*
 * Application class that, on creation, keeps the application context in a static field and works
 * out which process it is running in. Only in the main package process does it register a receiver
 * for WireGuard status broadcasts, protected by a permission. Every process then starts Bootstrap
 * with debug enabled and a version string. Any linkage or other failure from Bootstrap goes to
 * ErrorReporter, so startup goes on without it.
 */
package bbv.avdev.bbvpn;

import app.wrapper.ReceiverCompat;

import app.flags.Bootstrap;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;

import unnamed.SystemEventReceiver;

import reporting.ErrorReporter;

import wireguard.WireGuardStatus;

public class App extends com.mrlee.lifeok
{
    /**
     * Set in onCreate, so it is null until the application has been created; Bootstrap init below
     * reads it.
     */
    public static Context appContext;

    public App()
    {
        // Passes 0 to the superclass constructor; what that value means is defined there.
        super(0);
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        // Keep the application context for static access
        appContext = getApplicationContext();

        // Defaults to the package name, which is the main process name, so if the lookup below
        // fails the process is treated as the main one.
        String processName = getPackageName();
        // From API 28 the platform returns the process name directly; older versions scan the
        // running processes for this pid, and any exception keeps the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses())
                    if (processInfo.pid == Process.myPid()) {
                        processName = processInfo.processName;
                        break;
                    }
            } catch (Exception ignored) {}
        }

        // Only the main process listens for WireGuard status broadcasts
        if (getPackageName().equals(processName)) {
            WireGuardStatus.context = getApplicationContext();
            // The null check stops a repeated onCreate in the same process from registering a
            // second receiver.
            if (WireGuardStatus.statusReceiver == null) {
                WireGuardStatus.statusReceiver = new SystemEventReceiver(0);
                IntentFilter filter = new IntentFilter("bbv.avdev.bbvpn.wireguard.STATUS");
                ReceiverCompat.registerReceiver(WireGuardStatus.context, WireGuardStatus.statusReceiver, filter,
                        "bbv.avdev.bbvpn.permission.WG_STATUS");
            }
        }

        // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch to be
        // reported at all.
        try
        {
            Bootstrap bootstrapInstance = new Bootstrap();
            bootstrapInstance.debug = true;
            bootstrapInstance.init(appContext, "6.0.6");
        }
        catch (UnsatisfiedLinkError e)
        {
            // Bootstrap Error
            ErrorReporter.getInstance().report(e);
        }
        catch (Exception e)
        {
            // Bootstrap Error
            ErrorReporter.getInstance().report(e);
        }
    }

}

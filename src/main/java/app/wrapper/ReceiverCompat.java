package app.wrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Receiver registration and service start that work on every API level.
 */
public final class ReceiverCompat {
    /**
     * The status broadcasts are sent inside the app only, so the receiver is not exported.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission) {
        return ContextCompat.registerReceiver(context, receiver, filter, permission, null, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The VPN services go to the foreground at once, so they may be started from the background.
     */
    public static void startServiceCompat(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}

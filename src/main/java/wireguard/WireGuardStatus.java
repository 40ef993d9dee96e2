package wireguard;

import android.content.BroadcastReceiver;
import android.content.Context;

import bbv.avdev.bbvpn.BBVActivity;

import unnamed.StatusRunnable;

/**
 * WireGuard side of the shared state: the receiver App registers, and what the status broadcasts
 * update.
 */
public final class WireGuardStatus {
    public static Context context;
    public static BroadcastReceiver statusReceiver;
    public static volatile boolean connected;
    public static BBVActivity activity;
    public static StatusRunnable statusRunnable;
}

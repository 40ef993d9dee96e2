package com.wireguard.android.backend;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN for the native WireGuard engine, which cannot run here. unnamed.WireGuardBridge finds
 * these calls by reflection. It keeps each key=value config it is given under a new handle, reports
 * it back with a handshake at the current time while the handle is on, and turns handles off. It
 * opens no sockets and moves no packets. The public maps record what it got.
 */
public final class GoBackend {
    public static final Map<Integer, String> configs = new ConcurrentHashMap<>();
    public static final Set<Integer> on = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger nextHandle = new AtomicInteger();

    // A negative result refuses the config: no descriptor, no private key, or a line not key=value.
    private static int wgTurnOn(String ifName, int tunFd, String settings) {
        if (tunFd < 0 || !settings.startsWith("private_key=")) return -1;
        for (String line : settings.split("\n")) {
            if (line.indexOf('=') <= 0) return -1;
        }
        final int handle = nextHandle.getAndIncrement();
        configs.put(handle, settings);
        on.add(handle);
        return handle;
    }

    private static void wgTurnOff(int handle) {
        on.remove(handle);
    }

    // -1: this stand-in has no sockets to protect.
    private static int wgGetSocketV4(int handle) {
        return -1;
    }

    private static int wgGetSocketV6(int handle) {
        return -1;
    }

    private static String wgGetConfig(int handle) {
        if (!on.contains(handle)) return null;
        return configs.get(handle) + "last_handshake_time_sec=" + System.currentTimeMillis() / 1000 + "\n";
    }
}

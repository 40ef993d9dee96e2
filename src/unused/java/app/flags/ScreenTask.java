/*
 * Carries one deferred job picked by kind: 0 updates the service's active key and screen, 1
 * forwards a value to a ValueRecorder, and 2 turns a parameter Bundle into a screen_view bundle
 * for a ScreenTracker. Fields hold plain Objects that each branch casts back, so the constructor
 * and kind used must match the types that branch expects.
 */
package app.flags;

import android.os.Bundle;

import java.util.Objects;

public final class ScreenTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;

    /**
     * The caller picks kind; owner must be a ServiceOwner for 0 or a ValueRecorder for 1, and
     * nothing here checks it.
     */
    public ScreenTask(Object owner, String first, String second, Object third, long timestamp, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String key = (String) second;
                ServiceOwner serviceOwner = (ServiceOwner) owner;
                String name = (String) first;
                // With no name, the key is adopted only when none is set or it already matches:
                // activeKey "a" with key "b" leaves both fields unchanged, while activeKey null
                // with key "b" sets "b" and clears activeScreen.
                if (name == null) {
                    MeasurementService measurementService = serviceOwner.service;
                    // check runs before activeKey is read or written, in both branches.
                    measurementService.worker().check();
                    String currentKey = measurementService.activeKey;
                    if (currentKey == null || currentKey.equals(key)) {
                        measurementService.activeKey = key;
                        measurementService.activeScreen = null;
                    }
                } else {
                    ScreenInfo screenInfo = new ScreenInfo(timestamp, (String) third, name);
                    MeasurementService measurementService = serviceOwner.service;
                    measurementService.worker().check();
                    String currentKey = measurementService.activeKey;
                    if (currentKey != null) {
                        // The comparison result is discarded, so it has no effect on what follows.
                        currentKey.equals(key);
                    }
                    // With a name present the active screen is always replaced
                    measurementService.activeKey = key;
                    measurementService.activeScreen = screenInfo;
                }
                break;
            }
            case 1: {
                ValueRecorder recorder = (ValueRecorder) owner;
                String name = (String) first;
                String origin = (String) second;
                Object value = third;
                // Field order and argument order differ: first is the name and second the origin,
                // but record takes timestamp and value before them.
                recorder.record(timestamp, value, name, origin);
                break;
            }
            default: {
                Bundle params = (Bundle) first;
                // Removes the keys from the caller's own Bundle, since first holds the reference
                // passed in, not a copy.
                params.remove("screen_name");
                params.remove("screen_class");
                ScreenTracker tracker = (ScreenTracker) owner;
                EventUtils utils = ((MeasurementCore) tracker.component).utils;
                MeasurementCore.requireInitialized(utils);
                Bundle bundle = utils.buildParams("screen_view", params, null, false);
                tracker.updateScreen((ScreenInfo) second, (ScreenInfo) third, timestamp, true, bundle);
                break;
            }
        }
    }

    /**
     * Fixes kind at 2 and rejects a null owner at construction, rather than later when run casts
     * and uses it.
     */
    public ScreenTask(ScreenTracker owner, Bundle first, ScreenInfo second, ScreenInfo third, long timestamp) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
}

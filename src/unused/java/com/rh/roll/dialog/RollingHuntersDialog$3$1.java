/*
 * Runnable whose only state is a reference to the RollingHuntersDialog$3 listener that created it;
 * run and every helper are native. Its static helpers return Activity, Dialog and
 * RollingHuntersDialog$3 from an instance, which are the types reachable through this$0, since the
 * outer listener holds an activity and a dialog. Three no-argument statics return short[], the
 * type of short_. The static block passes index 17 to Farryvht2 and Hidden0 before first use.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Activity;
import android.app.Dialog;

class RollingHuntersDialog$3$1 implements Runnable {
    private static final short[] short_ = null;
    /**
     * Holds the outer listener instead of copies of its fields, so this Runnable reads whatever
     * that listener holds when run executes.
     */
    final RollingHuntersDialog$3 this$0;

    static {
        Farryvht2.registerNativesForClass(17, RollingHuntersDialog$3$1.class);
        Hidden0.special_clinit_17_00(RollingHuntersDialog$3$1.class);
    }

    RollingHuntersDialog$3$1(RollingHuntersDialog$3 outerListener) {
        this$0 = outerListener;
    }

    public static native void ώώ(Object target, Object argument);

    public static native Activity _۟۟ۢۧ۟(Object instance);

    public static native Dialog _ۣۣ۟۠۠(Object instance);

    public static native short[] _ۣۣ۟۠ۧ();

    public static native void _۟۠ۨۦ۠(Object target, Object argument);

    public static native Dialog _۟ۦ۟۠ۨ(Object instance);

    public static native Dialog _۟ۧۤۤۤ۟ۧۤۤۤ۟ۧۤۤۤ۟ۧۤۤۤ۟ۧۤۤۤ۟ۧۤۤۤ(Object instance);

    public static native Activity _۟ۧۧۥۧ(Object instance);

    public static native RollingHuntersDialog$3 _ۢ۠ۦ۠(Object instance);

    public static native RollingHuntersDialog$3 ۥۣ۠ۥۣ۠ۥۣ۠(Object instance);

    public static native void ۥۣۡ۠(Object target, Object argument);

    public static native short[] _ۧۥۢۦ();

    public static native RollingHuntersDialog$3 _ۨۦۨۦ(Object instance);

    public static native Activity __________________14(Object instance);

    public static native short[] _________________22();

    @Override
    public native void run();
}

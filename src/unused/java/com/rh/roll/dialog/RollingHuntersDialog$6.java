/*
 * Click listener holding an activity, a bold typeface and a regular typeface, all used from native
 * onClick. Three native statics take that same triple as Objects, matching the show dialog methods
 * in RollingHuntersDialog. The static block passes index 21 to Farryvht2.registerNativesForClass
 * and Hidden0 before first construction or static call.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

class RollingHuntersDialog$6 implements View.OnClickListener {
    final android.app.Activity val$activity;
    final android.graphics.Typeface val$fontRobotoBold;
    final android.graphics.Typeface val$fontRobotoRegular;

    static {
        Farryvht2.registerNativesForClass(21, RollingHuntersDialog$6.class);
        Hidden0.special_clinit_21_00(RollingHuntersDialog$6.class);
    }

    /**
     * The two typeface parameters share one type, so the compiler cannot catch them swapped; the
     * order must stay bold, then regular.
     */
    RollingHuntersDialog$6(android.app.Activity activity, android.graphics.Typeface fontRobotoBold, android.graphics.Typeface fontRobotoRegular) {
        val$activity = activity;
        val$fontRobotoBold = fontRobotoBold;
        val$fontRobotoRegular = fontRobotoRegular;
    }

    public static native Typeface ώώ(Object instance);

    public static native Typeface ٴٴ(Object instance);

    public static native Activity _۟۠ۨۤ۟(Object instance);

    public static native Activity _ۣ۟ۡۥ(Object instance);

    public static native Typeface _۟ۧۢۦۣ(Object instance);

    public static native Activity _۟ۧۤۤۤ۟ۧۤۤۤ۟ۧۤۤۤ۟ۧۤۤۤ۟ۧۤۤۤ۟ۧۤۤۤ(Object instance);

    public static native Typeface _۠ۨۤۡ(Object instance);

    public static native void _ۡۡۥۥ(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native Typeface _ۣۧۥۣ(Object instance);

    public static native void _ۧۡۦ۟(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native Typeface _ۧۦۢ۠(Object instance);

    public static native void __________________________________(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    @Override
    public native void onClick(android.view.View view);
}

/*
 * Click listener that holds an activity plus bold and regular typefaces, with native onClick.
 * Three native statics take that same triple, like RollingHuntersDialog's show dialog methods, and
 * the rest return a field type from an instance. The static block passes index 23 to
 * Farryvht2.registerNativesForClass and then Hidden0 before any use.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

class RollingHuntersDialog$8 implements View.OnClickListener {
    final android.app.Activity val$activity;
    final android.graphics.Typeface val$fontRobotoBold;
    final android.graphics.Typeface val$fontRobotoRegular;

    static {
        Farryvht2.registerNativesForClass(23, RollingHuntersDialog$8.class);
        Hidden0.special_clinit_23_00(RollingHuntersDialog$8.class);
    }

    /**
     * Both typeface arguments have one type, so a swap compiles; pass bold first and regular
     * second, as the field names expect.
     */
    RollingHuntersDialog$8(android.app.Activity activity, android.graphics.Typeface fontRobotoBold, android.graphics.Typeface fontRobotoRegular) {
        val$activity = activity;
        val$fontRobotoBold = fontRobotoBold;
        val$fontRobotoRegular = fontRobotoRegular;
    }

    public static native Typeface _۟ۢۨۨ(Object instance);

    public static native Activity _ۣ۟ۡۤۦ(Object instance);

    public static native void _ۣ۟ۤۧۥ(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native Typeface _۟ۧۥۣۧ(Object instance);

    public static native Typeface _ۣۣۣ۠(Object instance);

    public static native Activity _ۤۧۡ۠(Object instance);

    public static native Typeface ۥۦۣ۟ۥۦۣ۟(Object instance);

    public static native Typeface _ۧۡۦۤ(Object instance);

    public static native void _ۨۡۡ۟(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native Typeface ______________________________2(Object instance);

    public static native Activity ________________________________(Object instance);

    public static native void ﹳﹳ(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    @Override
    public native void onClick(android.view.View view);
}

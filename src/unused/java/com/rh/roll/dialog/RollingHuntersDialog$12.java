/*
 * Dialog show listener that keeps one LinearLayout passed at construction; onShow and every static
 * helper are native. The static block passes the class with index 9 to
 * Farryvht2.registerNativesForClass and Hidden0 before any construction or static call.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.content.DialogInterface;
import android.widget.LinearLayout;

class RollingHuntersDialog$12 implements DialogInterface.OnShowListener {
    final android.widget.LinearLayout val$changelogOuter;

    static {
        Farryvht2.registerNativesForClass(9, RollingHuntersDialog$12.class);
        Hidden0.special_clinit_9_00(RollingHuntersDialog$12.class);
    }

    RollingHuntersDialog$12(android.widget.LinearLayout linearLayout) {
        val$changelogOuter = linearLayout;
    }

    public static native LinearLayout ˈˆ(Object instance);

    public static native LinearLayout _۟ۦۡۢۤ(Object instance);

    public static native void _۟ۦۦۥۦ(Object target);

    public static native LinearLayout _ۢۢۢۡ(Object instance);

    public static native void _ۧۦۣۣ(Object target);

    public static native void _________________________________5(Object target);

    @Override
    public native void onShow(android.content.DialogInterface dialogInterface);
}

/*
 * Dialog show listener that keeps one LinearLayout from its constructor and does its work in
 * native onShow. The static block passes the class and index 11 to
 * Farryvht2.registerNativesForClass and then Hidden0, once, before first use.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.content.DialogInterface;
import android.widget.LinearLayout;

class RollingHuntersDialog$14 implements DialogInterface.OnShowListener {
    final android.widget.LinearLayout val$fullOuter;

    static {
        Farryvht2.registerNativesForClass(11, RollingHuntersDialog$14.class);
        Hidden0.special_clinit_11_00(RollingHuntersDialog$14.class);
    }

    RollingHuntersDialog$14(android.widget.LinearLayout linearLayout) {
        val$fullOuter = linearLayout;
    }

    public static native void ˈˆ(Object target);

    public static native void _ۣ۟ۢ۟۠(Object target);

    public static native LinearLayout _۟ۥۦۣۢ(Object instance);

    public static native void _۟ۦۣۢۡ(Object target);

    public static native LinearLayout _ۣۨۦۡ(Object instance);

    public static native LinearLayout _________________20(Object instance);

    @Override
    public native void onShow(android.content.DialogInterface dialogInterface);
}

/*
 * Dialog show listener that keeps one outer LinearLayout from its constructor and works on it only
 * through native onShow and native statics. The static block passes index 19 and the class to
 * Farryvht2 and Hidden0 before first use.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.content.DialogInterface;
import android.widget.LinearLayout;

class RollingHuntersDialog$4 implements DialogInterface.OnShowListener {
    final android.widget.LinearLayout val$outer;

    static {
        Farryvht2.registerNativesForClass(19, RollingHuntersDialog$4.class);
        Hidden0.special_clinit_19_00(RollingHuntersDialog$4.class);
    }

    RollingHuntersDialog$4(android.widget.LinearLayout linearLayout) {
        val$outer = linearLayout;
    }

    public static native LinearLayout ʼˉ(Object instance);

    public static native void ʼˎ(Object target);

    public static native LinearLayout _۟۠ۨۨۧ(Object instance);

    public static native LinearLayout _ۡ۠ۨ۠(Object instance);

    public static native void _ۤ۟ۦ(Object target);

    public static native void ۦۣۥ۟(Object target);

    @Override
    public native void onShow(android.content.DialogInterface dialogInterface);
}

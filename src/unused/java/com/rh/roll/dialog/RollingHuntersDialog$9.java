/*
 * Click listener holding a dialog, an outer LinearLayout and a flag array, all used by native
 * onClick. Static helpers return each of these types from an instance, and three take a target and
 * an argument. The static block passes index 24 to Farryvht2 and Hidden0 before first use.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

class RollingHuntersDialog$9 implements View.OnClickListener {
    final android.app.Dialog val$aboutDialog;
    final android.widget.LinearLayout val$aboutOuter;
    /**
     * Kept as an array so that the builder and this listener share one writable flag; a final
     * boolean field would stay fixed at its constructor value.
     */
    final boolean[] val$isClosingAbout;

    static {
        Farryvht2.registerNativesForClass(24, RollingHuntersDialog$9.class);
        Hidden0.special_clinit_24_00(RollingHuntersDialog$9.class);
    }

    /**
     * Takes flag, layout, dialog in that order, the reverse of the field declarations; the
     * distinct types make a swapped argument a compile error.
     */
    RollingHuntersDialog$9(boolean[] isClosingAbout, android.widget.LinearLayout linearLayout, android.app.Dialog dialog) {
        val$isClosingAbout = isClosingAbout;
        val$aboutOuter = linearLayout;
        val$aboutDialog = dialog;
    }

    public static native Dialog ʻﾞ(Object instance);

    public static native void _۟۟۠ۡۨ(Object target, Object argument);

    public static native Dialog _۟ۢۥۦۧ(Object instance);

    public static native void _ۣ۟۟ۥۥ(Object target, Object argument);

    public static native boolean[] _ۣ۟ۤۦۡ(Object instance);

    public static native Dialog _۟ۤۦ۟۟(Object instance);

    public static native LinearLayout _۟ۥۧۧۥ(Object instance);

    public static native boolean[] _ۤۢ(Object instance);

    public static native LinearLayout ۥۦۣ۟ۥۦۣ۟(Object instance);

    public static native boolean[] ۥۦۣ۟ۥۦۣ۟ۥۦۣ۟ۥۦۣ۟ۥۦۣ۟(Object instance);

    public static native LinearLayout _ۨۡۡۦ(Object instance);

    public static native void _________________22(Object target, Object argument);

    @Override
    public native void onClick(android.view.View view);
}

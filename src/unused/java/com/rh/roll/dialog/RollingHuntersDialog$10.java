/*
 * Dialog show listener that keeps one LinearLayout, handed in at construction, and does its work
 * natively when the dialog appears. The static block passes the class and index 7 to
 * Farryvht2.registerNativesForClass and then to Hidden0, once, before first use.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.content.DialogInterface;
import android.widget.LinearLayout;

class RollingHuntersDialog$10 implements DialogInterface.OnShowListener {
    final android.widget.LinearLayout val$aboutOuter;

    static {
        Farryvht2.registerNativesForClass(7, RollingHuntersDialog$10.class);
        Hidden0.special_clinit_7_00(RollingHuntersDialog$10.class);
    }

    RollingHuntersDialog$10(android.widget.LinearLayout linearLayout) {
        val$aboutOuter = linearLayout;
    }

    public static native void ώώ(Object target);

    public static native void _۟۟ۨۨ(Object target);

    public static native LinearLayout _ۣۢۢ(Object instance);

    public static native void _ۣ۟ۥۤ(Object target);

    public static native LinearLayout _ۨۧۡۤ(Object instance);

    public static native LinearLayout _______________________________3(Object instance);

    @Override
    public native void onShow(android.content.DialogInterface dialogInterface);
}

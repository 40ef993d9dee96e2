/*
 * Dialog show listener that keeps the LinearLayout passed at construction and acts on it only
 * through native code. The static block passes index 13 and the class to
 * Farryvht2.registerNativesForClass and to Hidden0 before the first use.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.content.DialogInterface;
import android.widget.LinearLayout;

class RollingHuntersDialog$16 implements DialogInterface.OnShowListener {
    final android.widget.LinearLayout val$cardsOuter;

    static {
        Farryvht2.registerNativesForClass(13, RollingHuntersDialog$16.class);
        Hidden0.special_clinit_13_00(RollingHuntersDialog$16.class);
    }

    RollingHuntersDialog$16(android.widget.LinearLayout linearLayout) {
        val$cardsOuter = linearLayout;
    }

    public static native void ώώ(Object target);

    public static native LinearLayout _۟۠ۥۥۧ(Object instance);

    public static native void _ۣ۟ۡ۠۟(Object target);

    public static native LinearLayout _۠ۥۤۡ(Object instance);

    public static native void _ۤۤۨۤ(Object target);

    public static native LinearLayout ﹳﹳ(Object instance);

    @Override
    public native void onShow(android.content.DialogInterface dialogInterface);
}

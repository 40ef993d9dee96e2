/*
 * Click listener that keeps an activity and a link string and handles clicks in native onClick.
 * Native statics return each of these two types from an instance. The static block passes index 14
 * to Farryvht2 and Hidden0 before any use.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Activity;
import android.view.View;

class RollingHuntersDialog$17 implements View.OnClickListener {
    final android.app.Activity val$activity;
    final String val$link;

    static {
        Farryvht2.registerNativesForClass(14, RollingHuntersDialog$17.class);
        Hidden0.special_clinit_14_00(RollingHuntersDialog$17.class);
    }

    RollingHuntersDialog$17(android.app.Activity activity, String link) {
        val$activity = activity;
        // Stored without any check, so a null or empty link reaches the native click code
        // unchanged.
        val$link = link;
    }

    public static native Activity ώώώώώώώώ(Object instance);

    public static native Activity _۟ۢۥۡۧ(Object instance);

    public static native String _۟ۧۤۤۤ۟ۧۤۤۤ(Object instance);

    public static native void _ۡۦۣۡ(Object target, Object argument);

    public static native Activity _ۢ۠ۤ۠(Object instance);

    public static native String _ۣۤ۟ۨ(Object instance);

    public static native String ۥ۠۟ۤ(Object instance);

    public static native void ۥۢۤ۟(Object target, Object argument);

    public static native void _____________________________(Object target, Object argument);

    @Override
    public native void onClick(android.view.View view);
}

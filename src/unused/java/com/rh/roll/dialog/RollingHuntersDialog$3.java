/*
 * Click listener that captures the same flag array, preferences, switch, outer layout and dialog
 * as RollingHuntersDialog$2, plus an activity. It is the class that RollingHuntersDialog$3$1
 * points back to, so that Runnable can reach these values. onClick and every helper are native,
 * and several statics return each field type from an instance. The static block passes index 18 to
 * Farryvht2.registerNativesForClass and then Hidden0, once, before first construction or static
 * call.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

class RollingHuntersDialog$3 implements android.view.View.OnClickListener {
    private static final short[] short_ = null;
    final android.app.Activity val$activity;
    final android.app.Dialog val$dialog;
    final android.widget.Switch val$dontShowSwitch;
    /**
     * Kept as an array so that the listener and its builder share one writable element, which a
     * final plain boolean field could not be.
     */
    final boolean[] val$isDismissing;
    final android.widget.LinearLayout val$outer;
    final android.content.SharedPreferences val$prefs;

    static {
        Farryvht2.registerNativesForClass(18, RollingHuntersDialog$3.class);
        Hidden0.special_clinit_18_00(RollingHuntersDialog$3.class);
    }

    /**
     * Stored in flag, prefs, switch, layout, dialog, activity order; every type differs, so a
     * swapped argument does not compile. No argument is checked for null.
     */
    RollingHuntersDialog$3(boolean[] isDismissing, android.content.SharedPreferences sharedPreferences, android.widget.Switch dontShowSwitch, android.widget.LinearLayout linearLayout, android.app.Dialog dialog, android.app.Activity activity) {
        val$isDismissing = isDismissing;
        val$prefs = sharedPreferences;
        val$dontShowSwitch = dontShowSwitch;
        val$outer = linearLayout;
        val$dialog = dialog;
        val$activity = activity;
    }

    public static native Switch ˆˆ(Object instance);

    public static native short[] _۟ۡۧۧۤ();

    public static native void _۟ۥۧۥۨ(Object target, Object argument);

    public static native boolean[] _۟ۦۦۡ۟(Object instance);

    public static native LinearLayout _ۣ۟ۧ۟۟(Object instance);

    public static native Switch _۟ۧ۠۠ۡ(Object instance);

    public static native short[] _ۣۦۣۧ();

    public static native Switch _ۣۦۦۥ(Object instance);

    public static native SharedPreferences _ۣۨۦۤ(Object instance);

    public static native LinearLayout _ۤۡۡۨ(Object instance);

    public static native SharedPreferences _ۤۡۢ(Object instance);

    public static native short[] ۥۦۣ۟ۥۦۣ۟();

    public static native LinearLayout ۥۦۣ۟ۥۦۣ۟ۥۦۣ۟ۥۦۣ۟(Object instance);

    public static native boolean[] ۦۣۣۧ(Object instance);

    public static native void _ۧۡ(Object target, Object argument);

    public static native boolean[] ______________________________3(Object instance);

    public static native void ___________________________________2(Object target, Object argument);

    public static native SharedPreferences _________________21(Object instance);

    @Override
    public native void onClick(android.view.View view);
}

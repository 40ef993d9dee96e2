/*
 * Click listener capturing a flag array, preferences, a switch, an outer layout and a dialog;
 * onClick and every helper are native. Several statics take an instance and return one of these
 * field types, and three take no argument and return short[], the type of short_. The static block
 * passes index 16 to Farryvht2.registerNativesForClass and then Hidden0, once, before first
 * construction or static call. It holds the same five values as RollingHuntersDialog$3, which adds
 * only an activity.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

class RollingHuntersDialog$2 implements android.view.View.OnClickListener {
    /**
     * Declared null and final; the native short[] getters return the same type.
     */
    private static final short[] short_ = null;
    final android.app.Dialog val$dialog;
    final android.widget.Switch val$dontShowSwitch;
    /**
     * Kept as an array so that a write by this listener or by whatever built it is seen by both,
     * since the final field itself can never be reassigned.
     */
    final boolean[] val$isDismissing;
    final android.widget.LinearLayout val$outer;
    final android.content.SharedPreferences val$prefs;

    static {
        Farryvht2.registerNativesForClass(16, RollingHuntersDialog$2.class);
        Hidden0.special_clinit_16_00(RollingHuntersDialog$2.class);
    }

    /**
     * Arguments are stored as given, in flag, prefs, switch, layout, dialog order; each has a
     * distinct type, so a swapped argument fails to compile, and none is checked for null.
     */
    RollingHuntersDialog$2(boolean[] isDismissing, android.content.SharedPreferences sharedPreferences, android.widget.Switch dontShowSwitch, android.widget.LinearLayout linearLayout, android.app.Dialog dialog) {
        val$isDismissing = isDismissing;
        val$prefs = sharedPreferences;
        val$dontShowSwitch = dontShowSwitch;
        val$outer = linearLayout;
        val$dialog = dialog;
    }

    public static native Switch ʻﾞ(Object instance);

    public static native boolean[] _۟ۡۥۦ۟(Object instance);

    public static native LinearLayout _۟ۢۦۥۥ(Object instance);

    public static native Dialog _ۣ۟ۤ۠ۡ(Object instance);

    public static native Switch _۟ۥۡۨۧ(Object instance);

    public static native short[] _۟ۦ۠ۧۤ();

    public static native boolean[] _ۣ۟ۧ۠ۥ(Object instance);

    public static native Dialog _۟ۧۤۤۤ۟ۧۤۤۤ(Object instance);

    public static native LinearLayout _۠۠ۡۥ(Object instance);

    public static native Switch _ۣ۠ۥ۟(Object instance);

    public static native short[] _ۡ۠ۨۢ();

    public static native void _ۣۢۤۡ(Object target, Object argument);

    public static native void _ۢۥۤۢ(Object target, Object argument);

    public static native SharedPreferences _ۤ۟ۢۡ(Object instance);

    public static native SharedPreferences _ۤۦۧ(Object instance);

    public static native Dialog _ۧۥۧ(Object instance);

    public static native short[] ______________________________();

    public static native void _________________________________2(Object target, Object argument);

    public static native boolean[] ______________6(Object instance);

    public static native LinearLayout ______________7(Object instance);

    public static native SharedPreferences ﾞﾞﾞﾞﾞﾞ(Object instance);

    @Override
    public native void onClick(android.view.View view);
}

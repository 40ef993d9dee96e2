/*
 * Checked-change listener for a compound button that keeps a single SharedPreferences object;
 * onCheckedChanged and every helper are native. Its static block passes the class and index 15 to
 * Farryvht2.registerNativesForClass and Hidden0 before the first use.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class RollingHuntersDialog$1 implements CompoundButton.OnCheckedChangeListener {
    private static final short[] short_ = null;
    /**
     * Stored exactly as passed to the constructor, with no null check; three of the native statics
     * return this type from an instance.
     */
    final android.content.SharedPreferences val$prefs;

    static {
        Farryvht2.registerNativesForClass(15, RollingHuntersDialog$1.class);
        Hidden0.special_clinit_15_00(RollingHuntersDialog$1.class);
    }

    RollingHuntersDialog$1(android.content.SharedPreferences sharedPreferences) {
        val$prefs = sharedPreferences;
    }

    public static native SharedPreferences ʻᵔ(Object instance);

    public static native short[] ώώ();

    public static native SharedPreferences _۟ۦۡۦۧ(Object instance);

    public static native SharedPreferences _۟ۦۦۣۡ(Object instance);

    public static native short[] ۦۣۧ۟();

    public static native short[] _ۣۨۤۡ();

    @Override
    public native void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked);
}

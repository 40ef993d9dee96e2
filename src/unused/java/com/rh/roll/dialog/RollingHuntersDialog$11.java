/*
 * Click listener holding a flag array, a LinearLayout and a dialog; onClick and all helpers are
 * native. Several statics return the types of these three fields from an instance. The static
 * block uses index 8 with Farryvht2 and Hidden0.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

class RollingHuntersDialog$11 implements View.OnClickListener {
    final android.widget.LinearLayout val$changelogOuter;
    final android.app.Dialog val$changelogDialog;
    /**
     * Kept as an array so that the code that builds this listener and the listener itself read and
     * write the same element; a captured plain boolean could not change after construction.
     */
    final boolean[] val$isClosingChangelog;

    static {
        Farryvht2.registerNativesForClass(8, RollingHuntersDialog$11.class);
        Hidden0.special_clinit_8_00(RollingHuntersDialog$11.class);
    }

    /**
     * The constructor order (flag array, layout, dialog) differs from the field order; all three
     * types differ, so a swapped argument does not compile.
     */
    RollingHuntersDialog$11(boolean[] isClosingChangelog, android.widget.LinearLayout linearLayout, android.app.Dialog dialog) {
        val$isClosingChangelog = isClosingChangelog;
        val$changelogOuter = linearLayout;
        val$changelogDialog = dialog;
    }

    public static native boolean[] ʼˎʼˎʼˎʼˎʼˎ(Object instance);

    public static native Dialog _۟ۡ۟ۦۣ(Object instance);

    public static native LinearLayout _۟ۢۡ۠ۢ(Object instance);

    public static native boolean[] _۟ۤ۠ۤۡ(Object instance);

    public static native void _ۡۨۦ۟(Object target, Object argument);

    public static native boolean[] _ۣۤ۠ۦ(Object instance);

    public static native LinearLayout ۥۦۣ۟ۥۦۣ۟(Object instance);

    public static native void ۦۡۨ۠(Object target, Object argument);

    public static native LinearLayout ۦۨۥۢ(Object instance);

    public static native Dialog _ۧۥ۠ۡ(Object instance);

    public static native Dialog ______________________________3(Object instance);

    public static native void _____________________________2(Object target, Object argument);

    @Override
    public native void onClick(android.view.View view);
}

/*
 * Click listener holding a flag array, a LinearLayout and a dialog, all kept as passed, with
 * behaviour in native onClick and native statics whose return types match these fields. The static
 * block uses index 10 with Farryvht2 and Hidden0.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

class RollingHuntersDialog$13 implements View.OnClickListener {
    final android.app.Dialog val$fullDialog;
    final android.widget.LinearLayout val$fullOuter;
    /**
     * An array rather than a boolean, so a write made through this reference is visible to every
     * other holder of the same array, which a final plain boolean could not give.
     */
    final boolean[] val$isClosingFull;

    static {
        Farryvht2.registerNativesForClass(10, RollingHuntersDialog$13.class);
        Hidden0.special_clinit_10_00(RollingHuntersDialog$13.class);
    }

    /**
     * Arguments arrive as flag, layout, dialog, which is the reverse of the field declarations; no
     * argument is checked for null.
     */
    RollingHuntersDialog$13(boolean[] isClosingFull, android.widget.LinearLayout linearLayout, android.app.Dialog dialog) {
        val$isClosingFull = isClosingFull;
        val$fullOuter = linearLayout;
        val$fullDialog = dialog;
    }

    public static native boolean[] ʻﾞ(Object instance);

    public static native Dialog ʼˎ(Object instance);

    public static native void ώώώώώώώώώώώ(Object target, Object argument);

    public static native boolean[] _ۣ۟۠ۨۥ(Object instance);

    public static native void _۟ۤۢۡ۠(Object target, Object argument);

    public static native boolean[] _۟ۤۨۡۨ(Object instance);

    public static native Dialog _۟ۧۤۨ(Object instance);

    public static native void _ۡ۟۟ۨ(Object target, Object argument);

    public static native Dialog _ۣۡ۠ۦ(Object instance);

    public static native LinearLayout ۦۦۨ(Object instance);

    public static native LinearLayout _ۨۨۢۢ(Object instance);

    public static native LinearLayout ___________________________________(Object instance);

    @Override
    public native void onClick(android.view.View view);
}

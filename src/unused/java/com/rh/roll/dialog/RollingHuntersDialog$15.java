/*
 * Click listener that holds a dialog, a LinearLayout and a flag array, with onClick and helpers
 * native; some helpers return each field type from an instance. The static block passes index 12
 * to Farryvht2 and Hidden0 before first use.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

class RollingHuntersDialog$15 implements View.OnClickListener {
    final android.app.Dialog val$cardsDialog;
    final android.widget.LinearLayout val$cardsOuter;
    /**
     * Shared through the array so that the listener and its builder see one changing value; the
     * field itself is final and always points to the same array.
     */
    final boolean[] val$isClosingCards;

    static {
        Farryvht2.registerNativesForClass(12, RollingHuntersDialog$15.class);
        Hidden0.special_clinit_12_00(RollingHuntersDialog$15.class);
    }

    /**
     * Stores flag, layout and dialog as given, with no copying of the array, so later writes by
     * either side stay visible to the other.
     */
    RollingHuntersDialog$15(boolean[] isClosingCards, android.widget.LinearLayout linearLayout, android.app.Dialog dialog) {
        val$isClosingCards = isClosingCards;
        val$cardsOuter = linearLayout;
        val$cardsDialog = dialog;
    }

    public static native LinearLayout ˈˆ(Object instance);

    public static native LinearLayout _۟۟ۥۨۦ(Object instance);

    public static native void _ۣ۟ۧۡ۟(Object target, Object argument);

    public static native Dialog _۟ۧۧ۟۠(Object instance);

    public static native boolean[] _ۣۦۨۡ(Object instance);

    public static native LinearLayout _ۤۧ۠۠(Object instance);

    public static native void ۦ۟ۢ۠(Object target, Object argument);

    public static native Dialog ۦۥۥ۟(Object instance);

    public static native boolean[] _ۨۥۨۤ(Object instance);

    public static native boolean[] _________________________________3(Object instance);

    public static native void _________________18(Object target, Object argument);

    public static native Dialog _______________________________2(Object instance);

    @Override
    public native void onClick(android.view.View view);
}

/*
 * Click listener that keeps an activity and two typefaces, with two gated static steps toward
 * RollingHuntersDialog._lambda$show$0: guardedHandleClick calls handleClick, which calls the
 * dialog method, and each step runs only if its own check passes.
 */
package com.rh.roll.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app._u6dfu6e6u6e3u6dfu6e6;
import androidx.fragment.app._u6e3u6e7u6e6u6e2;

import com.google.android.material.search._u6dfu6e2u6e1u6e5u6e2;

import support.LambdaBridge;

public final class RollingHuntersDialog$$ExternalSyntheticLambda0 implements android.view.View.OnClickListener {
    /**
     * Stored in constructor order: f$0 is the activity, f$1 the bold typeface and f$2 the regular
     * one.
     */
    public final android.app.Activity f$0; public final android.graphics.Typeface f$1; public final android.graphics.Typeface f$2;
    public RollingHuntersDialog$$ExternalSyntheticLambda0(android.app.Activity activity, android.graphics.Typeface fontRobotoBold, android.graphics.Typeface fontRobotoRegular) {
        f$0 = activity;
        f$1 = fontRobotoBold;
        f$2 = fontRobotoRegular;
    }
    /**
     * Calls handleClick only when the check on _u6dfu6e6u6e3u6dfu6e6 returns zero or less; any
     * positive result makes this call do nothing.
     */
    public static void guardedHandleClick(Object activity, Object fontRobotoBold, Object fontRobotoRegular, Object view) {
        if (_u6dfu6e6u6e3u6dfu6e6._ۡۡۥۤ() <= 0)
            handleClick((Activity) activity, (Typeface) fontRobotoBold, (Typeface) fontRobotoRegular, (View) view);
    }
    /**
     * Each Object is cast to its Android type, so a wrong argument type throws ClassCastException;
     * the dialog method runs only while LambdaBridge.gateValue() is above zero.
     */
    public static void handleClick(Object activity, Object fontRobotoBold, Object fontRobotoRegular, Object view) {
        if (LambdaBridge.gateValue() > 0)
            RollingHuntersDialog._lambda$show$0((Activity) activity, (Typeface) fontRobotoBold, (Typeface) fontRobotoRegular, (View) view);
    }
    /**
     * Gets its three leading arguments from static calls that each take this listener, then passes
     * them with the clicked view to _u6e3u6e7u6e6u6e2; the two helpers above are not called from
     * here.
     */
    @Override
    public final void onClick(android.view.View view) { _u6e3u6e7u6e6u6e2._ۣۤۧۨ(_u6dfu6e6u6e3u6dfu6e6._ۣ۟ۤۢۢ(this), _u6dfu6e2u6e1u6e5u6e2._۟ۧۥۨ۠(this), LambdaBridge.secondTypeface(this), view); }
}

/*
 * Click listener that stores one dialog; onClick and both statics are native. The static block
 * passes the class with index 6 to Farryvht2 and Hidden0 before first use. The dialog-plus-view
 * pair matches RollingHuntersDialog._lambda$showInfoDialog$2.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Dialog;
import android.view.View;

public final class RollingHuntersDialog$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final android.app.Dialog f$0;

    static {
        Farryvht2.registerNativesForClass(6, RollingHuntersDialog$$ExternalSyntheticLambda2.class);
        Hidden0.special_clinit_6_00(RollingHuntersDialog$$ExternalSyntheticLambda2.class);
    }

    public RollingHuntersDialog$$ExternalSyntheticLambda2(Dialog dialog) {
        f$0 = dialog;
    }

    public static native void θψχξﻮ___µÞþ(Object target, Object argument);

    public static native void _۟ۨۧۤ(Object target, Object argument);

    @Override
    public final native void onClick(android.view.View view);
}

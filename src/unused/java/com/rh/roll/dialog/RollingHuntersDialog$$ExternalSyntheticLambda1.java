/*
 * Click listener that stores one activity and does all its work, onClick included, in native
 * methods. Its static block passes the class and index 5 to Farryvht2.registerNativesForClass and
 * then to Hidden0, and Java runs that block once, before the first construction or static call.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Activity;
import android.view.View;

public final class RollingHuntersDialog$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final android.app.Activity f$0;

    static {
        Farryvht2.registerNativesForClass(5, RollingHuntersDialog$$ExternalSyntheticLambda1.class);
        Hidden0.special_clinit_5_00(RollingHuntersDialog$$ExternalSyntheticLambda1.class);
    }

    public RollingHuntersDialog$$ExternalSyntheticLambda1(Activity activity) {
        f$0 = activity;
    }

    public static native void ʼˋ(Object target, Object argument);

    public static native void _۟ۦۥۧۨ(Object target, Object argument);

    @Override
    public final native void onClick(android.view.View view);
}

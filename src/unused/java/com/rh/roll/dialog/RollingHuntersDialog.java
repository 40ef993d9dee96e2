/*
 * Static helper class for a set of dialogs, whose methods take an activity and usually a bold and
 * a regular typeface; every method here is native. Listener classes in this package hold the same
 * activity, typeface, dialog and layout values and reach the dialog code through package-level
 * statics, and RollingHuntersDialog$$ExternalSyntheticLambda0 calls _lambda$show$0 directly. Each
 * class in this package that has a static block uses a different index from 5 to 26 with
 * Farryvht2.registerNativesForClass; this class uses 26, with DialogDismissLambda at 25. Java runs
 * the static block once, before the first static call.
 */
package com.rh.roll.dialog;

import RollingHunters0.Farryvht2;
import RollingHunters0.hidden.Hidden0;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RollingHuntersDialog {
    // Assigned by the native class initializer.
    private static final String KEY_DONT_SHOW = null;
    private static final String PREFS_NAME = null;
    /**
     * Final and set to null here; four native no-argument statics return the same short[] type.
     */
    private static final short[] short_ = null;

    static {
        // Runs before any native method of this class can be called, since Java initializes a
        // class before its first static call.
        Farryvht2.registerNativesForClass(26, RollingHuntersDialog.class);
        Hidden0.special_clinit_26_70(RollingHuntersDialog.class);
    }

    /**
     * These package-level statics have the same parameters as the private animateIn, animateOut,
     * openUrl and four show dialog methods; unlike the private ones, other classes in this package
     * can call them.
     */
    static native void _$$Nest$smanimateIn(View view);

    static native void _$$Nest$smanimateOut(View view, Runnable onEnd);

    static native void _$$Nest$smopenUrl(Activity activity, String url);

    static native void _$$Nest$smshowAboutModderDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    static native void _$$Nest$smshowChangelogDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    static native void _$$Nest$smshowFeaturedModsDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    static native void _$$Nest$smshowFullDescriptionDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    private static native void animateIn(View view);

    private static native void animateOut(View view, Runnable onEnd);

    /**
     * Builds a LinearLayout from an activity and three strings; two public statics below take the
     * same four values as Objects and also return a LinearLayout.
     */
    private static native LinearLayout createAppCard(Activity activity, String appName, String description, String packageName);

    private static native int dp(Activity activity, float value);

    private static native Bitmap getCircularBitmap(Bitmap bitmap);

    /**
     * Called from RollingHuntersDialog$$ExternalSyntheticLambda0.handleClick, but only after its
     * gate check passes, with the activity, both typefaces and the clicked view.
     */
    static native void _lambda$show$0(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular, View view);

    /**
     * Takes the same activity-plus-view pair that RollingHuntersDialog$$ExternalSyntheticLambda1
     * stores and receives on click.
     */
    static native void _lambda$show$1(Activity activity, View view);

    /**
     * Takes the same dialog-plus-view pair that RollingHuntersDialog$$ExternalSyntheticLambda2
     * stores and receives on click.
     */
    static native void _lambda$showInfoDialog$2(Dialog dialog, View view);

    /**
     * The private method here that returns a Typeface for a file name, taking a fallback of the
     * same type.
     */
    private static native Typeface loadFont(Activity activity, String fileName, Typeface fallback);

    private static native TextView makeBtn(Activity activity, String text, Typeface typeface);

    private static native void openUrl(Activity activity, String url);

    /**
     * Public, and needs only an activity, whereas every show dialog method here also needs a bold
     * and a regular typeface.
     */
    public static native void roll(Activity activity);

    private static native void setFallbackAppIcon(ImageView imageView);

    private static native void setFallbackLogo(ImageView imageView);

    private static native void showAboutModderDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    private static native void showChangelogDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    private static native void showFeaturedModsDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    private static native void showFullDescriptionDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    /**
     * Has the same activity, bold, regular signature as the four other show methods and as the
     * three-argument statics in listeners $5 to $8; a bold and regular swap compiles, so keep that
     * order.
     */
    private static native void showInfoDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    public static native Typeface ʻᵢ(Object activity, Object fileName, Object fallback);

    public static native void ʼˉ(Object target);

    public static native short[] ʼˏ();

    public static native void θψχξﻮ___µ(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native void θψχξﻮ___µÞþ(Object target);

    public static native void ώώ(Object target);

    public static native void יי(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native LinearLayout _۟۟ۦۨۦ(Object activity, Object appName, Object description, Object packageName);

    public static native void _۟ۡۡۦۧ(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native void _۟ۢۢۢۡ(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native void _ۣ۟۟ۡۤ(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native Typeface _ۣ۟۠ۧ۠(Object activity, Object fileName, Object fallback);

    public static native Bitmap _۟ۤ۟ۧۨ(Object bitmap);

    public static native short[] _۟ۤۢۡۡ();

    public static native void _ۣ۟ۧ۟ۧ(Object target, Object argument);

    public static native void _ۣ۟ۧۢۨ(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native int _ۡۤۤ۟(Object activity, float value);

    public static native void _ۢۤۤۡ(Object target, Object argument);

    public static native void _ۣۣۤ۟(Object target);

    public static native TextView _ۣۧۤ۠(Object activity, Object text, Object typeface);

    public static native void _ۤ۟ۤ۟(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native Bitmap ۥۣ۠ۥۣ۠ۥۣ۠(Object bitmap);

    public static native void ۥۦۣۢۥۦۣۢ(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native void ۥۦۣ۟ۥۦۣ۟ۥۦۣ۟ۥۦۣ۟(Object target, Object argument);

    public static native void _ۣۨۡۨ(Object target);

    public static native void _ۣۨۨ(Object target);

    public static native TextView ___________________14(Object activity, Object text, Object typeface);

    public static native void _________________17(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native LinearLayout _________________19(Object activity, Object appName, Object description, Object packageName);

    public static native void ____________________________2(Object activity, Object fontRobotoBold, Object fontRobotoRegular);

    public static native int _________________________________6(Object activity, float value);

    public static native void _________________4(Object target, Object argument);

    /**
     * Runnable that stores one dialog given at construction; its type fits the Runnable onEnd
     * parameter of animateOut. run is native, and the static block passes index 25 to Farryvht2
     * and Hidden0 before first use.
     */
    public static final class DialogDismissLambda implements Runnable {
        static {
            Farryvht2.registerNativesForClass(25, DialogDismissLambda.class);
            Hidden0.special_clinit_25_00(DialogDismissLambda.class);
        }
        public final Dialog dialog;
        public DialogDismissLambda(Dialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public native void run();
    }
}

/*
 * Applies a font variation settings string to a TextView by deriving a Typeface, reusing cached
 * results. The base typeface is the recorded original, unless the paint's typeface has been
 * changed elsewhere since this helper last applied one. On API 31 and later, the system font
 * weight adjustment is folded into the weight axis. A shared Paint turns the settings into a
 * typeface. On success the result is cached, stored, passed to the callback, and the string
 * remembered.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Objects;

public final class TextViewFontHelper {
    /**
     * Receives each typeface the helper successfully produces.
     */
    public final TypefaceCallback callback;
    public String fontVariationSettings;
    /**
     * Base typeface; it is not assigned here, so the caller must set it.
     */
    public Typeface original;
    public final TextView textView;
    /**
     * Last typeface produced here, compared against the paint's current typeface to detect outside
     * changes.
     */
    public Typeface typeface;

    public TextViewFontHelper(TextView textView, TypefaceCallback typefaceCallback) {
        this.textView = textView;
        this.callback = typefaceCallback;
    }

    public final boolean applyFontVariationSettings(String str) {
        String settings = str;
        Typeface baseTypeface = this.original;
        Paint paint = this.textView.getPaint();
        // A different paint typeface means something else replaced it, so that one becomes the
        // base instead of the original.
        if (this.typeface != paint.getTypeface()) {
            baseTypeface = paint.getTypeface();
        }
        int fontWeightAdjustmentCompat = 0;
        if (Build.VERSION.SDK_INT >= 31) {
            fontWeightAdjustmentCompat = this.textView.getContext().getResources().getConfiguration().fontWeightAdjustment;
            // Integer.MAX_VALUE marks an undefined adjustment and is treated as no adjustment.
            if (fontWeightAdjustmentCompat == Integer.MAX_VALUE) {
                fontWeightAdjustmentCompat = 0;
            }
        }
        // The key holds the raw string, not the adjusted one; the adjusted settings follow from
        // the same three values, so equal keys give equal results.
        TypefaceCacheKey cacheKey = new TypefaceCacheKey(baseTypeface, str, fontWeightAdjustmentCompat);
        TypefaceCache cache = TypefaceCacheHolder.cache;
        Typeface cached = (Typeface) cache.get(cacheKey);
        if (cached == null) {
            Paint sharedPaint = TypefaceCacheHolder.paint;
            // One Paint is created lazily and then shared by every helper through the holder.
            if (sharedPaint == null) {
                sharedPaint = new Paint();
                TypefaceCacheHolder.paint = sharedPaint;
            }
            adjustWeight:
            {
                // With no adjustment, settings stays equal to str.
                if (fontWeightAdjustmentCompat != 0) {
                    FontVariationAxis[] axes;
                    if (TextUtils.isEmpty(str)) {
                        axes = new FontVariationAxis[0];
                    } else {
                        axes = FontVariationAxis.fromFontVariationSettings(str);
                        // Settings that cannot be parsed skip the adjustment and are applied
                        // unchanged.
                        if (axes == null) {
                            break adjustWeight;
                        }
                    }
                    boolean weightFound = false;
                    for (int i = 0; i < axes.length; i++) {
                        FontVariationAxis axis = axes[i];
                        if ("".equals(axis.getTag())) {
                            // For example, a style value of 700 with adjustment 200 gives 900;
                            // with adjustment 400 it gives 1100, clamped to 1000.
                            float weight = axis.getStyleValue() + fontWeightAdjustmentCompat;
                            // Clamp the weight to the range [1, 1000]
                            axes[i] = new FontVariationAxis("", weight < 1.0F ? 1.0F : Math.min(weight, 1000.0F));
                            weightFound = true;
                        }
                    }
                    // With no weight axis present, one is appended at 400 plus the adjustment; an
                    // adjustment of 100 gives 500.
                    if (!weightFound) {
                        FontVariationAxis[] extendedAxes = new FontVariationAxis[axes.length + 1];
                        System.arraycopy(axes, 0, extendedAxes, 0, axes.length);
                        float weight = fontWeightAdjustmentCompat + 400;
                        extendedAxes[axes.length] = new FontVariationAxis("", weight < 1.0F ? 1.0F : Math.min(weight, 1000.0F));
                        axes = extendedAxes;
                    }
                    settings = FontVariationAxis.toFontVariationSettings(axes);
                }
            }
            // Clearing equal settings first makes the call below apply them to the new base
            // typeface instead of returning early with the old result.
            if (Objects.equals(sharedPaint.getFontVariationSettings(), settings)) {
                sharedPaint.setFontVariationSettings(null);
            }
            sharedPaint.setTypeface(baseTypeface);
            // A false result caches nothing, and the method then returns false with the helper's
            // state unchanged.
            if (sharedPaint.setFontVariationSettings(settings)) {
                cached = sharedPaint.getTypeface();
                cache.put(cacheKey, cached);
            } else {
                cached = null;
            }
        }
        if (cached != null) {
            this.typeface = cached;
            this.callback.accept(cached);
            // Records the string as given, before any weight adjustment.
            this.fontVariationSettings = str;
            return true;
        }
        return false;
    }
}

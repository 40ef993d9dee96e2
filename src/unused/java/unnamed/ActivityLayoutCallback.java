/*
 * Activity listener that, on creation, installs a fresh LinearLayout as the AdActivity's content
 * view and then lets the subclass fill it.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;

public abstract class ActivityLayoutCallback implements ActivityListener {
    public abstract void populateLayout(AdActivity adActivity, LinearLayout linearLayout);

    @Override
    public final void onCreate(AdActivity adActivity) {
        LinearLayout linearLayout = new LinearLayout(adActivity);
        adActivity.setContentView(linearLayout);
        // Runs after setContentView, so the layout is already attached when subclasses populate
        // it.
        populateLayout(adActivity, linearLayout);
    }
}

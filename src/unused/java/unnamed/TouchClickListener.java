/*
 * Combines the click and touch listener interfaces and exposes a default options constant.
 */
package unnamed;

import android.view.View;

public interface TouchClickListener extends View.OnClickListener, View.OnTouchListener {
    public static final ads_mobile_sdk.y62 DEFAULT_OPTIONS = ads_mobile_sdk.y62.a;
}

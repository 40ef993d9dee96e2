/*
 * Back-invoked callback that routes a back gesture to one of several targets. The kind chosen at
 * construction decides how target is cast and which method runs.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.ironsource.sdk.controller.ControllerActivity;
import com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    /**
     * Selects the branch in onBackInvoked. Target must have the matching type, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 0:
                ((BackPressHandler) target).onBackPressed();
                break;
            case 1:
                ControllerActivity.a((ControllerActivity) target);
                break;
            case 2:
                EmbeddedBrowserActivity.a((EmbeddedBrowserActivity) target);
                break;
            case 3:
                ((ValueProvider) target).invoke();
                break;
            case 4:
                ((PendingAction) target).run();
                break;
            // Any kind other than 0 through 4 uses this branch.
            default:
                com.vungle.ads.internal.ui.l.b((com.vungle.ads.internal.ui.l) target);
                break;
        }
    }
}

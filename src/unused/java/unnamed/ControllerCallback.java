/*
 * Single callback class whose behaviour is chosen by mode. Mode 0 stores the received AdController
 * in a shared ControllerHolder. Every other mode forwards the received event object to that stored
 * controller, and modes differ only in the event type they cast to. Each branch returns
 * UnitValue.INSTANCE. Forwarding therefore needs a mode-0 call on the same holder first.
 */
package unnamed;

import com.ironsource.A9;
import com.ironsource.He;
import com.ironsource.Je;
import com.ironsource.We;

public final class ControllerCallback implements ValueCallback {
    public final int mode;
    public final ControllerHolder controller;

    public ControllerCallback(int mode, ControllerHolder controller) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        Object unit = UnitValue.INSTANCE;
        ControllerHolder controllerHolder = this.controller;
        switch (mode) {
            case 0:
                AdController adController = (AdController) value;
                // getClass() serves as a null check, throwing NullPointerException for a null
                // value.
                adController.getClass();
                controllerHolder.value = adController;
                return unit;
            case 1:
                He he = (He) value;
                We.a event = We.m;
                he.getClass();
                Object currentController = controllerHolder.value;
                // Reached when no mode-0 callback has stored a controller yet; this throws an
                // uninitialized-property error.
                if (currentController == null) {
                    KotlinChecks.throwUninitializedProperty("controller");
                    throw null;
                }
                ((A9) currentController).a(he);
                return unit;
            // Covers every mode other than 0 and 1, for example 2.
            default:
                Je je = (Je) value;
                We.a event1 = We.m;
                je.getClass();
                Object currentController1 = controllerHolder.value;
                if (currentController1 == null) {
                    KotlinChecks.throwUninitializedProperty("controller");
                    throw null;
                }
                ((A9) currentController1).a(je);
                return unit;
        }
    }
}

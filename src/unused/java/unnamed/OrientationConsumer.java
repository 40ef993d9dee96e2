/*
 * Forwards one event object to a MainController setter, selected by a kind fixed at construction,
 * and changes nothing while the controller is inactive.
 */
package unnamed;

import android.content.res.Configuration;

/**
 * Routes one callback to a MainController action, chosen by kind: 0 configuration, 1 Integer
 * value, 2 multi-window, otherwise picture-in-picture.
 */
public final class OrientationConsumer implements TypefaceCallback {
    /**
     * Any value other than 0, 1 or 2, such as -1 or 7, selects the picture-in-picture branch.
     */
    public final int kind;
    public final MainController controller;

    public OrientationConsumer(MainController mainController, int i) {
        this.kind = i;
        this.controller = mainController;
    }

    @Override // unnamed.TypefaceCallback
    public final void accept(Object obj) {
        // Each case casts obj to its own type, so an object of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                MainController mainController0 = this.controller;
                // Events reaching an inactive controller are dropped without any change.
                if (mainController0.isActive()) {
                    // Only the arrival of the event matters here: the Configuration's contents are
                    // never read, and the flag is always cleared to false.
                    mainController0.setConfigurationChanged(false);
                    break;
                }
                break;
            case 1:
                Integer num = (Integer) obj;
                MainController mainController = this.controller;
                // Only the exact value 80 acts; 79 or 81 leaves the controller untouched, and
                // setPortrait only ever receives false.
                if (mainController.isActive() && num.intValue() == 80) {
                    mainController.setPortrait(false);
                    break;
                }
                break;
            case 2:
                MultiWindowEvent multiWindowEvent = (MultiWindowEvent) obj;
                MainController mainController2 = this.controller;
                if (mainController2.isActive()) {
                    boolean inMultiWindow = multiWindowEvent.isInMultiWindowMode;
                    // Unlike cases 0 and 1, the event's own flag is forwarded, so both entering
                    // and leaving multi-window reach the controller.
                    mainController2.setMultiWindow(inMultiWindow);
                    break;
                }
                break;
            default:
                PictureInPictureEvent pictureInPictureEvent = (PictureInPictureEvent) obj;
                MainController mainController3 = this.controller;
                if (mainController3.isActive()) {
                    boolean inPictureInPicture = pictureInPictureEvent.isInPictureInPicture;
                    // The event's flag is forwarded as in case 2, so picture-in-picture can be
                    // switched both on and off.
                    mainController3.setPictureInPicture(inPictureInPicture);
                    break;
                }
                break;
        }
    }
}

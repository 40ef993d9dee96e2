/*
 * Task that adds (mode 0) or removes (every other mode) an event listener on the owner's
 * measurement service when it runs. The constructor stores owner, listener and mode the same way
 * for every mode, requiring a non-null owner. Only execute looks at the mode.
 */
package unnamed;

import java.util.Objects;

public final class MeasurementListenerTask extends MeasurementTask {
   public final int mode;
   public final MeasurementHost owner;
   public final EventListenerBridge listener;

   public MeasurementListenerTask(MeasurementHost owner, EventListenerBridge listener, int mode) {
      super(owner, true);
      this.mode = mode;
      // Every branch assigns the same values, so the mode has no effect during construction.
      switch (mode) {
         case 0:
         default: {
            this.listener = listener;
            Objects.requireNonNull(owner);
            this.owner = owner;
         }
         break;
         case 1: {
            this.listener = listener;
            Objects.requireNonNull(owner);
            this.owner = owner;
         }
      }
   }

   @Override
   public final void execute() {
      // Mode 0 registers the listener; mode 1 and any unknown value unregister it.
      switch (this.mode) {
         case 0: {
            // The service is read from the owner when the task runs, not when it is built, and
            // passes through Checks.checkPresent before use.
            MeasurementService service = this.owner.measurementService;
            Checks.checkPresent(service);
            service.registerOnMeasurementEventListener(this.listener);
         }
         break;
         default: {
            MeasurementService service = this.owner.measurementService;
            Checks.checkPresent(service);
            service.unregisterOnMeasurementEventListener(this.listener);
         }
      }
   }
}

/*
 * Runs one lookup against the owner's MeasurementStore when called, and as a Callable it can be
 * handed to an executor. Every branch prepares the service, reads its store, checks it with
 * requireInitialized and passes the three strings through unchanged; kind only picks findRecords
 * or findEntries.
 */
package app.flags;

import java.util.concurrent.Callable;

public final class DatabaseQueryTask implements Callable {
    /**
     * 0 and 1 select findRecords; every other value, negative ones included, selects findEntries.
     */
    public final int kind;
    public final ServiceOwner owner;
    public final String first;
    public final String second;
    public final String third;

    public DatabaseQueryTask(ServiceOwner owner, String first, String second, String third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The store field is read only after prepare returns, so requireInitialized checks
                // whatever prepare left in place.
                this.owner.service.prepare();
                MeasurementStore store = this.owner.service.store;
                MeasurementService.requireInitialized(store);
                return store.findRecords(this.first, this.second, this.third);
            }
            case 1: {
                this.owner.service.prepare();
                MeasurementStore store = this.owner.service.store;
                MeasurementService.requireInitialized(store);
                return store.findRecords(this.first, this.second, this.third);
            }
            case 2: {
                this.owner.service.prepare();
                MeasurementStore store = this.owner.service.store;
                MeasurementService.requireInitialized(store);
                return store.findEntries(this.first, this.second, this.third);
            }
            default: {
                this.owner.service.prepare();
                MeasurementStore store = this.owner.service.store;
                MeasurementService.requireInitialized(store);
                return store.findEntries(this.first, this.second, this.third);
            }
        }
    }
}

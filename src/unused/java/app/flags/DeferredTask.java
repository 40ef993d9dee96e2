/*
 * Wraps one of two calls as a Callable so it can run later. Modes 0 and 1 make a ServiceOwner's
 * service ready, then pass it a Bundle and a zzr. The other mode calls a() on an H_2 with a String
 * and a JSONObject. call() casts the stored fields back according to mode.
 */
package app.flags;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class DeferredTask implements Callable {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final Object context;

    public DeferredTask(com.google.android.gms.internal.consent_sdk.H_2 object, String string, JSONObject jSONObject) {
        this.mode = 2;
        this.target = object;
        this.payload = string;
        this.context = jSONObject;
    }

    /**
     * mode comes from the caller. Any value other than 0 or 1 sends call() to the H_2 branch,
     * where casting the zzr target throws ClassCastException.
     */
    public DeferredTask(ServiceOwner object, zzr metadata, Bundle bundle, int mode) {
        this.mode = mode;
        this.target = metadata;
        this.payload = bundle;
        this.context = object;
    }

    @Override
    public final Object call() {
       return switch (this.mode) {
            case 0 -> {
                ServiceOwner the = (ServiceOwner)this.context;
                the.service.ensureReady();
                yield the.service.handleBundle((Bundle)this.payload, (zzr)this.target);
            }
            case 1 -> {
                ServiceOwner the = (ServiceOwner)this.context;
                ((ServiceOwner)the).service.ensureReady();
                yield the.service.handleBundle((Bundle)this.payload, (zzr)this.target);
            }
            default -> ((com.google.android.gms.internal.consent_sdk.H_2)this.target).a((String)this.payload, (JSONObject)this.context);
        };
    }
}

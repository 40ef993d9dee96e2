/*
 * Supplies session settings from the app's manifest meta-data, read once in the constructor. Each
 * getter returns null when its key is absent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class MetaDataConfigSource implements SettingsSource {

    public final Bundle metaData;

    public MetaDataConfigSource(Context context) {
        try {
            context.getClass();
            // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled. A
            // null bundle becomes Bundle.EMPTY, so the getters need no null check.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.metaData = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable thrown) {
            // Any failure, including a checked NameNotFoundException, is rethrown as the same
            // object, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object getDefaultConfig(SuspendContinuation continuation) {
        // No loading is needed, so the unit value is returned at once.
        return UnitValue.INSTANCE;
    }

    @Override
    public final Boolean getSessionsEnabled() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            // A present key holding a non-boolean value reads as false.
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public final DurationValue getSessionRestartTimeout() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is read as int seconds; for example, 1800 becomes a duration of 1800
            // seconds.
            long r = Utils.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnitKind.SECONDS);
            return new DurationValue(r);
        }
        return null;

    }

    @Override
    public final Double getSamplingRate() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

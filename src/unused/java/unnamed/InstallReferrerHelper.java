/*
 * Wraps a MeasurementService to check install referrer support and to store and age a referral
 * record. The constructor used sets kind, which changes only isPlayStoreCompatible. Kind 0 checks
 * the Play Store version, and other kinds report whether the logger's tag is loggable at debug
 * level. recordReferral writes the referrer URL and time into the service's persisted preferences.
 * hasReferralRecorded and shouldRetryReferral read that time back.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public final class InstallReferrerHelper {

    public final int kind;
    public final MeasurementService service;

    public InstallReferrerHelper(MeasurementHost host) {
        this.kind = 0;
        MeasurementService hostService = host.service;
        this.service = hostService;
    }

    public InstallReferrerHelper(ReferrerOwner owner, MeasurementService service) {
        this.kind = 1;
        this.service = service;
    }

    public InstallReferrerHelper(MeasurementService service) {
        this.kind = 2;
        this.service = service;
    }

    public final boolean isPlayStoreCompatible() {
        int kind = this.kind;
        MeasurementService service = this.service;
        switch (kind) {
            case 0:
                try {
                    PackageManagerWrapper pm = PackageWrappers.get(service.context);
                    if (pm == null) {
                        MeasurementLogger logger = service.logger;
                        MeasurementService.checkActive(logger);
                        logger.errors.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                    } else {
                        // Requires a Play Store versionCode of at least 80837300. A null wrapper
                        // or any exception, such as a missing package, ends in false after
                        // logging.
                        return pm.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
                    }
                } catch (Exception e) {
                    MeasurementLogger logger = service.logger;
                    MeasurementService.checkActive(logger);
                    logger.errors.logWith(e, "Failed to retrieve Play Store version for Install Referrer");
                }
                return false;
            default:
                MeasurementLogger logger = service.logger;
                MeasurementService.checkActive(logger);
                // Level 3 is Log.DEBUG, so kinds 1 and 2 are true only when debug logging is
                // enabled for the logger's tag.
                if (Log.isLoggable(logger.getLogTag(), 3)) {
                    return true;
                } else {
                    return false;
                }
        }
    }

    public final boolean hasReferralRecorded() {
        MeasurementService service = this.service;
        MeasurementService.checkInitialized(service.preferences);
        // A stored time of 0 or less means no referral has been recorded.
        return service.preferences.referrerTime.get() > 0;
    }

    public final void recordReferral(String path, Bundle params) {
        MeasurementService service = this.service;
        WorkerScheduler scheduler = service.scheduler;
        MeasurementService.checkActive(scheduler);
        scheduler.checkOnWorkerThread();
        // A stopped service records nothing.
        if (service.isStopped()) {
            return;
        }
        String url;
        // Empty params give a null URL, so nothing is stored. Otherwise each key becomes a query
        // parameter on the path; for example, path "ref" with key "src" set to "x" yields
        // "ref?src=x".
        if (params.isEmpty()) {
            url = null;
        } else {
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            for (String key : params.keySet()) {
                builder.appendQueryParameter(key, params.getString(key));
            }

            url = builder.build().toString();
        }

        if (!TextUtils.isEmpty(url)) {
            PersistedState state = service.preferences;
            MeasurementService.checkInitialized(state);
            // URL and time are stored together, and the time is what the later checks read.
            state.referrerUrl.set(url);
            LongPreference referrerTime = state.referrerTime;
            service.clock.getClass();
            referrerTime.set(System.currentTimeMillis());
        }
    }

    public final boolean shouldRetryReferral() {
        if (!this.hasReferralRecorded()) {
            return false;
        } else {
            MeasurementService service = this.service;
            service.clock.getClass();
            long now = System.currentTimeMillis();
            PersistedState state = service.preferences;
            MeasurementService.checkInitialized(state);
            // True once more time has passed since recording than the configured retry interval;
            // false when nothing is recorded.
            return now - state.referrerTime.get() > service.settings.getLong((String) null, ConfigFlags.REFERRER_RETRY_INTERVAL);
        }
    }
}

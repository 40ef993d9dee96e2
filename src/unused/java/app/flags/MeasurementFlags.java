/*
 * Maps each of thirty shared instances to one measurement flag and reads that flag's current value
 * on demand through resolve. The static block gives each instance a distinct kind from 0 to 29,
 * and resolve switches on that kind, so the number given in the static block decides which flag a
 * constant reads, not its name. Every case first reads FlagDefinitions.all, then fetches the value
 * from one of several flag sources and returns it boxed as a Long, Integer, String or Boolean.
 * Callers must cast the Object result to the type of the case their constant reaches.
 */
package app.flags;

import com.google.android.gms.internal.measurement.A2_2;
import com.google.android.gms.internal.measurement.Y1_2;
import com.google.android.gms.internal.measurement.y2_2;
import com.google.android.gms.internal.measurement.z2_2;

import java.util.List;

public final class MeasurementFlags implements FlagProvider {

    /**
     * Each constant differs from the others only in kind, so two instances with the same kind
     * resolve the same flag; nothing in this class compares instances by identity.
     */
    public static final MeasurementFlags debugUploadInterval;
    public static final MeasurementFlags alarmMinimumInterval;
    public static final MeasurementFlags blacklistRefreshInterval;
    public static final MeasurementFlags urlScheme;
    public static final MeasurementFlags uploadRetryCount;
    public static final MeasurementFlags googleSignalMaxQueueTime;
    public static final MeasurementFlags filterResultMaxCount;
    public static final MeasurementFlags reconnectMillis;
    public static final MeasurementFlags testStringFlag;
    public static final MeasurementFlags testLongFlag;
    public static final MeasurementFlags testIntFlag;
    public static final MeasurementFlags maxExperimentIds;
    public static final MeasurementFlags maxEventParameterValueLength;
    public static final MeasurementFlags attributionCacheTtl;
    public static final MeasurementFlags maxBundles;
    public static final MeasurementFlags maxDailyDcuRealtimeEvents;
    public static final MeasurementFlags attributionUriAuthority;
    public static final MeasurementFlags engagementInterval;
    public static final MeasurementFlags userPropertiesAttribution;
    public static final MeasurementFlags queryParametersToRemove;
    public static final MeasurementFlags attributionMaxQueueTime;
    public static final MeasurementFlags minTimeAfterBootSeconds;
    public static final MeasurementFlags maxTriggerRegistrationsPerDay;
    public static final MeasurementFlags notifyTriggerUrisOnBackgrounded;
    public static final MeasurementFlags defaultFlagValues;
    public static final MeasurementFlags maxBundleSize;
    public static final MeasurementFlags booleanFlagOne;
    public static final MeasurementFlags booleanFlagTwo;
    public static final MeasurementFlags booleanFlagThree;
    public static final MeasurementFlags booleanFlagFour;
    /**
     * Selects the switch case in resolve: 0 to 28 each have their own case, while 29 and any other
     * value, negative or above 29, fall to the default case.
     */
    public final int kind;

    /**
     * Accepts any int without a range check; new MeasurementFlags(99) is valid and resolves
     * through the default case, the same flag as booleanFlagFour.
     */
    public MeasurementFlags(int kind) {
        this.kind = kind;
    }

    static {
         // The assigned numbers must stay in step with the case labels in resolve; swapping two
         // numbers here swaps which flags those constants read, with no compile error.
         debugUploadInterval = new MeasurementFlags(0);
         alarmMinimumInterval = new MeasurementFlags(1);
         blacklistRefreshInterval = new MeasurementFlags(2);
         urlScheme = new MeasurementFlags(3);
         uploadRetryCount = new MeasurementFlags(4);
         googleSignalMaxQueueTime = new MeasurementFlags(5);
         filterResultMaxCount = new MeasurementFlags(6);
         reconnectMillis = new MeasurementFlags(7);
         testStringFlag = new MeasurementFlags(8);
         testLongFlag = new MeasurementFlags(9);
         testIntFlag = new MeasurementFlags(10);
         maxExperimentIds = new MeasurementFlags(11);
         maxEventParameterValueLength = new MeasurementFlags(12);
         attributionCacheTtl = new MeasurementFlags(13);
         maxBundles = new MeasurementFlags(14);
         maxDailyDcuRealtimeEvents = new MeasurementFlags(15);
         attributionUriAuthority = new MeasurementFlags(16);
         engagementInterval = new MeasurementFlags(17);
         userPropertiesAttribution = new MeasurementFlags(18);
         queryParametersToRemove = new MeasurementFlags(19);
         attributionMaxQueueTime = new MeasurementFlags(20);
         minTimeAfterBootSeconds = new MeasurementFlags(21);
         maxTriggerRegistrationsPerDay = new MeasurementFlags(22);
         notifyTriggerUrisOnBackgrounded = new MeasurementFlags(23);
         defaultFlagValues = new MeasurementFlags(24);
         maxBundleSize = new MeasurementFlags(25);
         booleanFlagOne = new MeasurementFlags(26);
         booleanFlagTwo = new MeasurementFlags(27);
         booleanFlagThree = new MeasurementFlags(28);
         booleanFlagFour = new MeasurementFlags(29);
    }

    // Each case touches the flag definitions and returns the current value of one flag.
    @Override
    public final Object resolve() {
        // Cases by return type: 0, 1, 2, 5, 7, 9, 13, 17 and 20 give Long; 3, 8, 16, 18 and 19
        // give String; 4, 6, 10, 11, 12, 14, 15, 21, 22 and 25 give an Integer narrowed from a
        // Long; 23, 24 and 26 to 29 give Boolean.
        switch (kind) {
            case 0: {
                // The local is never used, but reading a non-constant static field forces
                // FlagDefinitions to be initialized first, so its static setup has run before any
                // flag source is touched.
                List registered = FlagDefinitions.all;
                // The result of get is discarded; the call is kept only for its effects, and it
                // always runs before the flag value is read.
                com.google.android.gms.internal.measurement.k1_2.b.get();
                // The Long cast throws ClassCastException if the source yields another type; a
                // null result passes through as null because nothing is unboxed here.
                return (Long) com.google.android.gms.internal.measurement.m1_2.a.f(9, 1000L,
                        "measurement.upload.debug_upload_interval").get();
            }
            case 1: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.m1_2.a.f(27, 60000L,
                        "measurement.alarm_manager.minimum_interval").get();
            }
            case 2: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.m1_2.a.f(34, 604800000L,
                        "measurement.upload.refresh_blacklisted_config_interval").get();
            }
            case 3: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (String) com.google.android.gms.internal.measurement.m1_2.a.h(8,
                        "measurement.config.url_scheme", "https").get();
            }
            case 4: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                // Narrowing keeps only the low 32 bits, so a stored value of 4294967302 would come
                // back as 6, and unboxing means a null result throws NullPointerException here,
                // unlike the Long cases. Autoboxing then wraps the int as an Integer, so callers
                // must cast to Integer, not Long.
                return (int) ((Long) com.google.android.gms.internal.measurement.m1_2.a.f(76, 6L,
                        "measurement.upload.retry_count").get()).longValue();
            }
            case 5: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.m1_2.a.f(15, 605000L,
                        "measurement.upload.google_signal_max_queue_time").get();
            }
            case 6: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m1_2.a.f(22, 200L,
                        "measurement.audience.filter_result_max_count").get()).longValue();
            }
            case 7: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.m1_2.a.f(38, 1000L,
                        "measurement.service_client.reconnect_millis").get();
            }
            case 8: {
                List registered = FlagDefinitions.all;
                // Cases 8 to 10 go through W1_2 and Y1_2 instead of the k1_2 and m1_2 pair used by
                // the other keyed cases, so edits to one pair leave the other group untouched.
                com.google.android.gms.internal.measurement.W1_2.b.get();
                return (String) Y1_2.a.h(5, "measurement.test.string_flag", "---").get();
            }
            case 9: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.W1_2.b.get();
                return (Long) Y1_2.a.f(4, -1L, "measurement.test.long_flag").get();
            }
            case 10: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.W1_2.b.get();
                // Same narrowing as case 4: the Long is unboxed and truncated to int, and a
                // negative value such as -2 keeps its sign because it fits in an int.
                return (int) ((Long) Y1_2.a.f(3, -2L, "measurement.test.int_flag").get()).longValue();
            }
            case 11: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m1_2.a.f(21, 50L,
                        "measurement.experiment.max_ids").get()).longValue();
            }
            case 12: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m1_2.a.f(19, 500L,
                        "measurement.upload.max_event_parameter_value_length").get()).longValue();
            }
            case 13: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.m1_2.a.f(61, 604800000L,
                        "measurement.sdk.attribution.cache.ttl").get();
            }
            case 14: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m1_2.a.f(67, 100L,
                        "measurement.upload.max_bundles").get()).longValue();
            }
            case 15: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m1_2.a.f(18, 1L,
                        "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
            }
            case 16: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                // String results are cast but not checked, so callers receive whatever text the
                // source holds, null included.
                return (String) com.google.android.gms.internal.measurement.m1_2.a.h(56,
                        "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
            }
            case 17: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.m1_2.a.f(12, 3600000L,
                        "measurement.session.engagement_interval").get();
            }
            case 18: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (String) com.google.android.gms.internal.measurement.m1_2.a.h(80,
                        "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
            }
            case 19: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (String) com.google.android.gms.internal.measurement.m1_2.a.h(59,
                        "measurement.rb.attribution.query_parameters_to_remove", "").get();
            }
            case 20: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.m1_2.a.f(57, 864000000L,
                        "measurement.rb.attribution.max_queue_time").get();
            }
            case 21: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m1_2.a.f(55, 90L,
                        "measurement.rb.attribution.client.min_time_after_boot_seconds").get()).longValue();
            }
            case 22: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m1_2.a.f(24, 1000L,
                        "measurement.rb.max_trigger_registrations_per_day").get()).longValue();
            }
            case 23: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                // Boolean cases call b rather than f or h; like h, b takes the key before the
                // literal, while f takes the literal before the key, so argument order differs by
                // type when adding a flag. A non-Boolean result throws ClassCastException at the
                // cast.
                return (Boolean) com.google.android.gms.internal.measurement.m1_2.a.b(31,
                        "measurement.config.notify_trigger_uris_on_backgrounded", true).get();
            }
            case 24: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (Boolean) com.google.android.gms.internal.measurement.m1_2.a.b(10,
                        "measurement.config.default_flag_values", true).get();
            }
            case 25: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.k1_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m1_2.a.f(66, 65536L,
                        "measurement.upload.max_bundle_size").get()).longValue();
            }
            case 26: {
                List registered = FlagDefinitions.all;
                // Cases 26 to 29 read their value through a field chain instead of a keyed call.
                // The cast local is unused, but the cast still throws ClassCastException if the
                // field holds another type, a null link on the way throws NullPointerException,
                // and reading G1_2.b initializes G1_2 if it has not been already.
                com.google.android.gms.internal.measurement.H1_2 current = (com.google.android.gms.internal.measurement.H1_2) com.google.android.gms.internal.measurement.G1_2.b.a.a;
                return (Boolean) com.google.android.gms.internal.measurement.I1_2.a.get();
            }
            case 27: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.Q1_2 current = (com.google.android.gms.internal.measurement.Q1_2) com.google.android.gms.internal.measurement.P1_2.b.a.a;
                return (Boolean) com.google.android.gms.internal.measurement.R1_2.a.get();
            }
            case 28: {
                List registered = FlagDefinitions.all;
                z2_2 current = (z2_2) y2_2.b.a.a;
                return (Boolean) A2_2.a.get();
            }
            // Reached by kind 29 and by every kind outside 0 to 28, so an unexpected kind returns
            // this flag's Boolean rather than throwing.
            default: {
                List registered = FlagDefinitions.all;
                com.google.android.gms.internal.measurement.E1_2 current = (com.google.android.gms.internal.measurement.E1_2) com.google.android.gms.internal.measurement.D1_2.b.a.a;
                return (Boolean) com.google.android.gms.internal.measurement.F1_2.a.get();
            }
        }
    }
}

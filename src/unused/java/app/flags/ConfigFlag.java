/*
 * Exposes thirty shared ConfigFlag constants, each fixed to an index from 0 to 29 that get()
 * switches on to read one configuration value. Most branches look a value up on m1_2.a or Y1_2.a
 * by a dotted key name; a few read a separate holder class instead. get() returns the value boxed
 * as Object, so a caller must know whether its index yields Long, Integer, Double, Boolean or
 * String. One branch builds its flag object on first use and shares it between threads through an
 * atomic slot. The index is the only state an instance keeps.
 */
package app.flags;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.E1_2;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.L2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.X5;
import com.google.android.gms.internal.measurement.Y1_2;
import com.google.android.gms.internal.measurement.a6;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.p1;
import com.google.android.gms.internal.measurement.v2_2;
import com.google.android.gms.internal.measurement.w2_2;
import com.google.android.gms.internal.measurement.x2_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import store.FlagStore;

// Each instance reads one measurement flag, selected by its index.
public final class ConfigFlag
        implements FlagProvider {
    /**
     * Shared instances, one per index from 0 through 29; index 29 (extraRolloutFlag) has no
     * numbered case and is served by the default branch of get().
     */
    public static final ConfigFlag uploadMinimumDelay = new ConfigFlag(0);
    public static final ConfigFlag staleDataDeletionInterval = new ConfigFlag(1);
    public static final ConfigFlag initialUploadDelayTime = new ConfigFlag(2);
    public static final ConfigFlag uploadRetryTime = new ConfigFlag(3);
    public static final ConfigFlag uploadMaxQueueTime = new ConfigFlag(4);
    public static final ConfigFlag maxCurrencyTracked = new ConfigFlag(5);
    public static final ConfigFlag serviceClientIdleDisconnectMillis = new ConfigFlag(6);
    public static final ConfigFlag testBooleanFlag = new ConfigFlag(7);
    public static final ConfigFlag configUrlAuthority = new ConfigFlag(8);
    public static final ConfigFlag testCachedLongFlag = new ConfigFlag(9);
    public static final ConfigFlag testDoubleFlag = new ConfigFlag(10);
    public static final ConfigFlag maxItemScopedCustomParameters = new ConfigFlag(11);
    public static final ConfigFlag maxBundlesPerIteration = new ConfigFlag(12);
    public static final ConfigFlag redactionAppInstanceIdTtl = new ConfigFlag(13);
    public static final ConfigFlag attributionMinAdServicesVersion = new ConfigFlag(14);
    public static final ConfigFlag attributionUriScheme = new ConfigFlag(15);
    public static final ConfigFlag attributionUriPath = new ConfigFlag(16);
    public static final ConfigFlag attributionAppAllowlist = new ConfigFlag(17);
    public static final ConfigFlag attributionEventParams = new ConfigFlag(18);
    public static final ConfigFlag uploadMaxBatchSize = new ConfigFlag(19);
    public static final ConfigFlag attributionMaxRetryDelaySeconds = new ConfigFlag(20);
    public static final ConfigFlag attributionMaxTriggerUrisQueriedAtOnce = new ConfigFlag(21);
    public static final ConfigFlag bundleForAllAppsOnBackgrounded = new ConfigFlag(22);
    public static final ConfigFlag attributionNotifyAppDelayMillis = new ConfigFlag(23);
    public static final ConfigFlag opaqueKeyFlag = new ConfigFlag(24);
    public static final ConfigFlag primaryRolloutFlag = new ConfigFlag(25);
    public static final ConfigFlag secondaryRolloutFlag = new ConfigFlag(26);
    public static final ConfigFlag featureRolloutFlag = new ConfigFlag(27);
    public static final ConfigFlag rolloutIntegerLimit = new ConfigFlag(28);
    public static final ConfigFlag extraRolloutFlag = new ConfigFlag(29);
    /**
     * Selects the branch in get(); it is final and set only in the constructor, so a given
     * instance always returns the same kind of value.
     */
    public final int index;

    /**
     * Any int is accepted: an index outside 0 to 28, such as 29 or -1, falls to the default
     * branch, so new ConfigFlag(99) reads the same value as extraRolloutFlag.
     */
    public ConfigFlag(int index){
        this.index = index;
    }

    // Each branch first reads FlagDefinitions.all so that the flag definitions are loaded.
    @Override
    public final Object get() {
        // Each call does a fresh lookup, and nothing is cached in this object. The boxed type
        // differs per case, and a caller's cast must match it or throw ClassCastException.
        switch(this.index){
            case 0: {
                List definitions = FlagDefinitions.all;
                // Cases that look up on m1_2.a call k1_2.b.get() first and discard its result, so
                // that call always runs before the lookup.
                k1_2.b.get();
                // Passes an int, a Long literal and the key name to f, calls get() on what f
                // returns, and casts it to Long; a value of another type throws ClassCastException
                // here.
                return (Long) m1_2.a.f(28, 500L, "measurement.upload.minimum_delay").get();
            }
            case 1: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (Long) m1_2.a.f(53, 86400000L, "measurement.upload.stale_data_deletion_interval").get();
            }
            case 2: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (Long) m1_2.a.f(64, 15000L, "measurement.upload.initial_upload_delay_time").get();
            }
            case 3: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (Long) m1_2.a.f(77, 1800000L, "measurement.upload.retry_time").get();
            }
            case 4: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (Long) m1_2.a.f(73, 518400000L, "measurement.upload.max_queue_time").get();
            }
            case 5: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                // The Long is narrowed with an int cast, which keeps only the low 32 bits: 4L
                // becomes 4, but 4294967297L would become 1. The result is autoboxed to Integer,
                // not Long.
                return (int)((Long) m1_2.a.f(17, 4L, "measurement.lifetimevalue.max_currency_tracked").get()).longValue();
            }
            case 6: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (Long) m1_2.a.f(36, 5000L, "measurement.service_client.idle_disconnect_millis").get();
            }
            case 7: {
                List definitions = FlagDefinitions.all;
                // Cases 7, 9 and 10 use the W1_2 and Y1_2 pair in place of k1_2 and m1_2, with the
                // same call-before-lookup order.
                W1_2.b.get();
                // For b the key comes before the literal in the argument list, unlike f, where the
                // Long literal precedes the key.
                return (Boolean)Y1_2.a.b(0, "measurement.test.boolean_flag", false).get();
            }
            case 8: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                // h also takes the key before its String literal, and its result is cast to
                // String.
                return (String) m1_2.a.h(7, "measurement.config.url_authority", "app-measurement.com").get();
            }
            case 9: {
                List definitions = FlagDefinitions.all;
                W1_2.b.get();
                return (Long)Y1_2.a.f(1, -1L, "measurement.test.cached_long_flag").get();
            }
            case 10: {
                List definitions = FlagDefinitions.all;
                W1_2.b.get();
                L2_2 flagSet = Y1_2.a;
                // Case 10 calls no lookup method: it treats Y1_2.a's b field as an
                // AtomicReferenceArray and uses slot 2 directly. Both casts throw
                // ClassCastException if those fields hold other types.
                AtomicReferenceArray slots = (AtomicReferenceArray) flagSet.b;
                a6 flag = (a6) slots.get(2);
                if (flag == null) {
                    // Create the flag lazily; if another thread stored one first, use that one.
                    FlagStore flagStore = (FlagStore) ((U2_2) flagSet.c).b;
                    flag = new X5("measurement.test.double_flag", flagStore);
                    // The compare-and-set is retried only while slot 2 is still null. Once another
                    // thread's flag is visible there, the loop ends and the locally built X5 is
                    // dropped in favour of it, so every caller ends up reading the same object.
                    do {
                        if (slots.compareAndSet(2, null, flag)) {
                            return (Double) flag.get();
                        }
                    } while (slots.get(2) == null);
                    flag = (a6) slots.get(2);
                }
                // Reached when the slot was already filled or another thread stored first; the
                // value is cast to Double.
                return (Double) flag.get();
            }
            case 11: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (int)((Long) m1_2.a.f(23, 27L, "measurement.upload.max_item_scoped_custom_parameters").get()).longValue();
            }
            case 12: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (int)((Long) m1_2.a.f(3, 100L, "measurement.max_bundles_per_iteration").get()).longValue();
            }
            case 13: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (Long) m1_2.a.f(62, 7200000L, "measurement.redaction.app_instance_id.ttl").get();
            }
            case 14: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (int)((Long) m1_2.a.f(26, 7L, "measurement.rb.attribution.client.min_ad_services_version").get()).longValue();
            }
            case 15: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (String) m1_2.a.h(60, "measurement.rb.attribution.uri_scheme", "https").get();
            }
            case 16: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (String) m1_2.a.h(58, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get();
            }
            case 17: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (String) m1_2.a.h(32, "measurement.rb.attribution.app_allowlist", "").get();
            }
            case 18: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (String) m1_2.a.h(13, "measurement.rb.attribution.event_params", "value|currency").get();
            }
            case 19: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                // 65536L fits in an int, so narrowing leaves it as 65536.
                return (int)((Long) m1_2.a.f(75, 65536L, "measurement.upload.max_batch_size").get()).longValue();
            }
            case 20: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (int)((Long) m1_2.a.f(54, 16L, "measurement.rb.attribution.max_retry_delay_seconds").get()).longValue();
            }
            case 21: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (int)((Long) m1_2.a.f(25, 0L, "measurement.rb.attribution.max_trigger_uris_queried_at_once").get()).longValue();
            }
            case 22: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                // Same b call shape as case 7, but on m1_2.a, with true as the literal.
                return (Boolean) m1_2.a.b(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get();
            }
            case 23: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                return (int)((Long) m1_2.a.f(30, 3000L, "measurement.rb.attribution.notify_app_delay_millis").get()).longValue();
            }
            case 24: {
                List definitions = FlagDefinitions.all;
                k1_2.b.get();
                // Unlike the other keys, this one is a string of digits; it goes to f in the same
                // argument position as the dotted names.
                return (Long) m1_2.a.f(11, 3600000L, "45769094").get();
            }
            case 25: {
                List definitions = FlagDefinitions.all;
                // Cases 25 to 28 and the default skip the k1_2 or W1_2 call. Each reads a
                // three-field chain on one class and casts its end to another imported type, which
                // throws ClassCastException if the object differs. It then returns get() from a
                // different holder.
                H1_2 flags = (H1_2) G1_2.b.a.a;
                return (Boolean) I1_2.b.get();
            }
            case 26: {
                List definitions = FlagDefinitions.all;
                H1_2 flags = (H1_2) G1_2.b.a.a;
                return (Boolean) I1_2.c.get();
            }
            case 27: {
                List definitions = FlagDefinitions.all;
                w2_2 flags = (w2_2) v2_2.b.a.a;
                return (Boolean) x2_2.a.get();
            }
            case 28: {
                List definitions = FlagDefinitions.all;
                o1_2 flags = (o1_2) n1_2.b.a.a;
                // p1.a.get() is cast to Long and then narrowed to int, with the same 32-bit
                // truncation as case 5.
                return (int)((Long) p1.a.get()).longValue();
            }
            // Catches index 29 and every index not listed above.
            default: {
                List definitions = FlagDefinitions.all;
                E1_2 flags = (E1_2) D1_2.b.a.a;
                return (Boolean) F1_2.b.get();
            }
        }
    }
}

/*
 * Holds one flag, created once at class load through the provider instance, default false.
 */
package unnamed;

public final class FeatureFlags {

    public static final FeatureFlag flag;

    static {
        FlagProvider flagProvider = FlagProvider.instance;
        flag = flagProvider.createFlag("45771870", false);
    }
}

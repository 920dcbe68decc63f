package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the SDK's switches; the stand-in has every one off. */
public final class FeatureFlags {
    private static final FeatureFlags CURRENT = new FeatureFlags();

    public static FeatureFlags current() {
        return CURRENT;
    }

    public boolean isLoadTimeoutEnabled() {
        return false;
    }
}

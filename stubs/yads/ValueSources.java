package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): makes property values. */
public final class ValueSources {
    private ValueSources() {
    }

    public static ValueSource constant(Object value) {
        return new ValueSource(value);
    }
}

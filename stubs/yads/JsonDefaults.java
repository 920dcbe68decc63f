package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): the converter and check used when a field needs none. */
public final class JsonDefaults {
    public static final ValueConverter DEFAULT_CONVERTER = raw -> raw;
    public static final ValueCheck ALWAYS_VALID = value -> true;

    private JsonDefaults() {
    }
}

package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): a value of a div property (the stand-in knows constants only). */
public final class ValueSource {
    public final Object value;

    ValueSource(Object value) {
        this.value = value;
    }
}

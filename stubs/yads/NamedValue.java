package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): a name and its value, e.g. a header of a submit request. */
public final class NamedValue {
    public final String name;
    public final ValueSource value;

    public NamedValue(String name, ValueSource value) {
        this.name = name;
        this.value = value;
    }
}

package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): the common type checks. */
public final class TypeChecks {
    public static final TypeCheck STRING = new TypeCheck(value -> value instanceof String, "");

    private TypeChecks() {
    }
}

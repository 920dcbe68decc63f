package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): turns a raw JSON value into a property value. */
@FunctionalInterface
public interface ValueConverter {
    Object convert(Object raw);
}

package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): whether a parsed value is allowed. */
@FunctionalInterface
public interface ValueCheck {
    boolean isValid(Object value);
}

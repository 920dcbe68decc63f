package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): the arrow key that moves focus. */
public enum FocusDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT
}

package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): the weight of a font. */
public enum FontWeight {
    REGULAR
}

package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): the unit of a size. */
public enum SizeUnit {
    DP,
    SP
}

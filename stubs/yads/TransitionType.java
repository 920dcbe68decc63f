package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): how a tab change is animated. */
public enum TransitionType {
    SLIDE
}

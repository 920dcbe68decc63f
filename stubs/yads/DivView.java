package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): the view a div layout is shown in. */
public interface DivView {
}

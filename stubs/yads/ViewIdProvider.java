package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): gives the views of a div layout their ids. */
public interface ViewIdProvider {
}

package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): what a parse runs in. */
public class ParsingContext {
}

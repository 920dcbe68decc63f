package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): what a design is for. */
public enum DesignType {
    PREVIEW
}

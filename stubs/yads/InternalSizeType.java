package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): whether a requested ad size is fixed or flexible. */
public enum InternalSizeType {
    FIXED,
    FLEXIBLE
}

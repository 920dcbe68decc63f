package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): whether a served ad has a fixed or a flexible size (the converters map them by order). */
public enum ResponseSizeType {
    FIXED,
    FLEXIBLE
}

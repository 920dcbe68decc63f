package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the theme a request carries. */
public enum InternalAdTheme {
    LIGHT,
    DARK
}

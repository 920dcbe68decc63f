package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the showcase ads' shared state: which ad and preview are bound to which container. */
public final class ViewAdManager {
    public final AdViewRegistry registry = new AdViewRegistry();
}

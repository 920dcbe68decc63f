package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the TV banners' shared state: which banner is bound to which container. */
public final class AdManager {
    public final AdRegistry registry = new AdRegistry();
}

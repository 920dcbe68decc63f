package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): an ad that a CTV loader delivered. */
public interface InternalAd {
}

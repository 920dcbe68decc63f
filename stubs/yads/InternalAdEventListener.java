package yads;

/**
 * Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the events of a bound ad. The showcase half listens with the showcase types and the banner
 * half with the banner ones; each overrides its own pair, so all four do nothing unless overridden.
 */
public interface InternalAdEventListener {
    default void onAdClicked(ClickResult result) {
    }

    default void onImpression(ImpressionData impressionData) {
    }

    default void onAdClicked(InternalClickResult result) {
    }

    default void onImpression(InternalImpressionData impressionData) {
    }
}

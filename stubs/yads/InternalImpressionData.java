package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the data of a TV banner's impression. */
public final class InternalImpressionData {
    public final String value;

    public InternalImpressionData(String value) {
        this.value = value;
    }
}

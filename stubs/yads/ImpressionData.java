package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the data of a showcase ad's impression. */
public final class ImpressionData {
    public final String data;

    public ImpressionData(String data) {
        this.data = data;
    }
}

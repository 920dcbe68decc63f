package yads;

/**
 * Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): why a load gave no ad. The banner half reads the message and the ad unit as
 * {@code category} and {@code details}, the showcase half as {@code reason} and
 * {@code errorDetails}; each pair names the same two values.
 */
public class LoadError {
    public final int code;
    public final String description;
    public final String category;
    public final String details;
    public final String reason;
    public final String errorDetails;

    public LoadError(int code, String description, String displayMessage, String adUnitId) {
        this.code = code;
        this.description = description;
        this.category = displayMessage;
        this.details = adUnitId;
        this.reason = displayMessage;
        this.errorDetails = adUnitId;
    }
}

package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // The message is "code: message". A null message gives empty text rather than "null".
        super(status.getStatusCode() + ": "
                + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}

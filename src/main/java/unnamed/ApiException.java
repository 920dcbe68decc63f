package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // The message is "c: d". A null `d` gives empty text rather than "null".
        super(status.c + ": " + (status.d == null ? "" : status.d));
        this.status = status;
    }
}

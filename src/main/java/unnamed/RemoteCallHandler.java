/*
 * Abstract base for a call made against an ApiClientHolder: subclasses decide whether it matches
 * the holder, which Features it needs, how it executes, how it fails with a Status or an
 * exception, and how results are reported; the status code is fixed at construction.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public abstract class RemoteCallHandler {

    public final int statusCode;

    public RemoteCallHandler(int statusCode) {
        this.statusCode = statusCode;
    }

    public abstract boolean matches(ApiClientHolder clients);

    public abstract Feature[] getFeatures(ApiClientHolder clients);

    public abstract void setFailure(Status status);

    public abstract void fail(Exception e);

    public abstract void doExecute(ApiClientHolder clients) throws DeadObjectException;

    public abstract void notifyResult(CallbackHolder other1, boolean other2);

    public static Status toStatus(RemoteException e) {
        // The message joins the exception's simple class name and localized message, for example
        // "DeadObjectException: null" when there is no message.
        final String message = e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, message, null);
    }
}

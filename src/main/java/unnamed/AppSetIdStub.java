/*
 * Binder stub that receives an app set ID result from a remote service and completes the
 * callback's TaskCompletionSource with it. The constructor attaches the interface descriptor, so
 * the stub answers for that interface. onTransact unpacks transaction 1 into a status and an
 * optional ID pair, then sets either a result or an exception.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdStub extends Binder implements IInterface {
    public final AppSetIdListener callback;
    @Override
    public final IBinder asBinder() {
        return this;
    }
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transactions above the user range are tried on the base class first. User codes must
        // carry the matching interface token, or enforceInterface throws SecurityException.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            int version = ParcelSupport.version;
            // Each parcelable is preceded by an int flag, and 0 means it is absent.
            int present = data.readInt();
            ParcelPair client = null;
            Status status = present == 0 ? null : statusCreator.createFromParcel(data);
            Parcelable.Creator<AppSetIdInfo> infoCreator = AppSetIdInfo.CREATOR;
            AppSetIdInfo info = data.readInt() == 0 ? null : infoCreator.createFromParcel(data);
            if (info != null) {
                client = new ParcelPair(info.id, info.scope);
            }
            TaskCompletionSource taskSource = callback.resultSource;
            // A status code of 0 or below counts as success. The result is null when no ID info
            // was sent.
            if (status.getStatusCode() <= 0) {
                taskSource.setResult(client);
                return true;
            }
            // A status with a resolution becomes the resolvable exception; otherwise it becomes a
            // plain ApiException.
            taskSource.setException(status.getResolution() != null ?
                    new ResolvableApiException(status) : new ApiException(status));
            return true;
        }
        // Any code other than 1 is reported as not handled.
        return false;
    }
    public AppSetIdStub(AppSetIdListener callback) {
        this.callback = callback;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}

/*
 * Sends one call to a remote app-update service over a binder: the caller's package name, a bundle
 * and a result-callback binder are packed into a parcel under the service's interface token and
 * sent with transaction code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements BundleCallback, IInterface {

    public final IBinder binder;

    public AppUpdateServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void notifyResult(String packageName, Bundle bundle, BundleResultListener resultCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        // The interface token must come first, because the receiving stub checks it before reading
        // any arguments.
        obtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        obtain.writeString(packageName);
        int i = ParcelUtils.initMarker;
        // The 1 before the bundle is the usual AIDL marker for a non-null parcelable, which the
        // reader expects ahead of the bundle data.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(resultCallback);
        try {
            // FLAG_ONEWAY makes transact return without waiting, so no reply parcel is passed and
            // any answer arrives through resultCallback.
            this.binder.transact(2, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            obtain.recycle();
        }
    }
}

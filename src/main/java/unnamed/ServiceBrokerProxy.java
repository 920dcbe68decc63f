/*
 * Client-side Binder proxy that sends one GetServiceRequest to a remote service broker. It
 * marshals the interface token, the callbacks' binder and the request into a Parcel, makes
 * transaction 46, and rethrows any failure unchecked.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public final void getServiceFromBroker(IGmsCallbacks listener, GetServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(listener.asBinder());
                // The 1 marks the request as present before its fields are written.
                data.writeInt(1);
                request.writeToParcel(data, 0);
                remote.transact(46, data, reply, 0);
                // This rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

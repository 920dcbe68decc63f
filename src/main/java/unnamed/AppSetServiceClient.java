/*
 * Tells the Play services client base class how to bind to the app-set service. It supplies the
 * interface descriptor and the start action strings, and l() turns the bound IBinder into an
 * AppSetServiceProxy. The constructor passes its context, looper, id, settings and callbacks
 * straight to the base class.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class AppSetServiceClient extends com.google.android.gms.common.internal.a {
    @Override
    public final int g() {
        return 212800000;
    }

    @Override
    public final IInterface l(IBinder iBinder) {
        // A null binder yields null. A binder from the same process returns its local AppSetServiceProxy, and
        // otherwise a new AppSetServiceProxy wraps the binder.
        if (iBinder == null)
            return null;
        // The descriptor here must stay equal to the one q() returns, or a local proxy would never
        // be found.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (queryLocalInterface instanceof AppSetServiceProxy) {
            return (AppSetServiceProxy) queryLocalInterface;
        }
        return new AppSetServiceProxy(iBinder);
    }

    @Override
    public final Feature[] n() {
        return PlayFeatures.EMPTY;
    }

    @Override
    public final String q() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String r() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean s() {
        return true;
    }

    public AppSetServiceClient(Context context, Looper looper, int id, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        super(context, looper, id, settings, callbacks, failureListener);
    }
}

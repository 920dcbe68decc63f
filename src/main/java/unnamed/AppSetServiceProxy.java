/*
 * Wraps the service's binder so it can be handed around as an IInterface; asBinder returns the
 * same binder it was built with.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The app set service, reached through a binder.
 */
public final class AppSetServiceProxy implements IInterface {
    public final IBinder binder;

    public AppSetServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

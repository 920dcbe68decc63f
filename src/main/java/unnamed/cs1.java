package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The app set service, reached through a binder.
 */
public final class cs1 implements IInterface {
    public final IBinder binder;

    public cs1(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

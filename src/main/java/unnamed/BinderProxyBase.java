/*
 * Keeps the binder to call through and the interface descriptor, for subclasses that build calls
 * to that service.
 */
package unnamed;

import android.os.IBinder;

/**
 * The base of a proxy that calls a service through its binder.
 */
public class BinderProxyBase {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
}

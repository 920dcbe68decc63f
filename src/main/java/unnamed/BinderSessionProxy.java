/*
 * Binder proxy that passes its binder and interface descriptor straight to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSessionProxy extends BinderProxyBase {
   public BinderSessionProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}

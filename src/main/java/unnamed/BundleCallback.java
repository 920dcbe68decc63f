/*
 * Binder interface with one call that takes a key, a Bundle of extras and a BundleResultListener.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {

   void notifyResult(String key, Bundle extras, BundleResultListener listener) throws RemoteException;
}

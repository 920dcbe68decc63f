/*
 * Receives the bindService callbacks for RadioService and stores the bound service in
 * RadioServiceHolder's static field, clearing it again when the link drops.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Publishes the bound RadioService in {@link RadioServiceHolder#service}. */
public final class RadioServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast works only when the binder is the service's LocalBinder, which means a bind
        // within the same process. Any other binder throws ClassCastException.
        RadioServiceHolder.service = ((LocalBinder) binder).service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        RadioServiceHolder.service = null;
        // Also clearing bound makes a later unbind return early, so unbindService is not called on
        // a connection that is already gone.
        RadioServiceHolder.getInstance().bound = false;
    }
}

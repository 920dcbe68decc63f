/*
 * Process-wide singleton that carries the bound service, the bound flag and the one
 * RadioServiceConnection used for binding.
 */
package unnamed;

import android.content.Context;

import com.app.classsicradio.services.RadioService;

/**
 * The screens' link to the running RadioService: {@link #service} is set while a screen is bound
 * to it, through the {@link RadioServiceConnection} that this holder hands to bindService.
 */
public final class RadioServiceHolder {
    /**
     * Volatile, so a thread that reads it sees the latest value stored by the connection
     * callbacks.
     */
    public static volatile RadioService service;
    public static RadioServiceHolder instance;
    public boolean bound;
    public final RadioServiceConnection connection = new RadioServiceConnection();

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized RadioServiceHolder getInstance() {
        if (instance == null) {
            instance = new RadioServiceHolder();
        }
        return instance;
    }

    public static RadioServiceHolder initialize() {
        return getInstance();
    }

    /** Unbinding keeps the started service running; only the link is dropped. */
    public final void unbind(Context context) {
        // The flag is cleared before unbindService, so a throwing call still leaves bound false
        // and a second unbind does nothing.
        if (!bound) return;
        bound = false;
        try {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered. That case is swallowed here.
            context.unbindService(connection);
        } catch (IllegalArgumentException ignored) {
        }
    }
}

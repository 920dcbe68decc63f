/*
 * Extends Binder only to carry a final reference to the RadioService passed at construction.
 */
package unnamed;

import android.os.Binder;

import com.app.classsicradio.services.RadioService;

/** RadioService's binder: it hands the service itself to a screen in the same process. */
public final class LocalBinder extends Binder {
    public final RadioService service;

    public LocalBinder(RadioService service) {
        this.service = service;
    }
}

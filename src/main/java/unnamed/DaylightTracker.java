/*
 * Bundles a context, the location service and one cached DaylightState that callers read and
 * refresh.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * What SystemStateMonitor mode 1 needs to tell day from night: a context for permission checks,
 * the location service and the cached result.
 */
public final class DaylightTracker {
    public final Context context;
    public final LocationManager locationManager;
    /**
     * Created once per tracker and never replaced, so every holder of the tracker shares the same
     * state object.
     */
    public final DaylightState state = new DaylightState();

    public DaylightTracker(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}

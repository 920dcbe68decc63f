/*
 * Reports one of two states to a ThemeDelegate, choosing its source by constructor: mode 0 reads
 * power-save mode from PowerManager, mode 1 decides whether it is night from the device's last
 * known location. computeState returns 2 for power save or night and 1 otherwise.
 * createIntentFilter returns the broadcast actions for the chosen mode, and refresh asks the owner
 * to apply its mode again. In mode 1 the night decision is cached in the tracker's DaylightState
 * until its nextUpdate time passes, and the location fallback is not cached.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import androidx.core.content.PermissionChecker;

import java.util.Calendar;

public final class SystemStateMonitor extends ModeMonitor {
    /**
     * 0 selects the power-save source and 1 the daylight source; every switch here sends any
     * non-zero value to the daylight branch.
     */
    public final int mode;
    public final ThemeDelegate owner;
    /**
     * A PowerManager in mode 0 or a DaylightTracker in mode 1; computeState casts it according to
     * the mode.
     */
    public final Object source;

    public SystemStateMonitor(ThemeDelegate owner, DaylightTracker source) {
        super(owner);
        this.mode = 1;
        this.owner = owner;
        this.source = source;
    }

    public SystemStateMonitor(ThemeDelegate owner, Context context) {
        super(owner);
        this.mode = 0;
        this.owner = owner;
        // Looked up on the application context.
        this.source = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public final IntentFilter createIntentFilter() {
        switch (this.mode) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.TIME_SET");
                intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                // TIME_TICK is broadcast every minute, alongside clock and time zone changes.
                intentFilter2.addAction("android.intent.action.TIME_TICK");
                return intentFilter2;
        }
    }

    @Override
    public final int computeState() {
        switch (this.mode) {
            case 0:
                // Power save maps to 2, normal power to 1.
                return ((PowerManager) this.source).isPowerSaveMode() ? 2 : 1;
            default:
                DaylightTracker tracker = (DaylightTracker) this.source;
                DaylightState state = tracker.state;
                LocationManager locationManager = tracker.locationManager;
                long nextUpdate = state.nextUpdate;
                long currentTimeMillis = System.currentTimeMillis();

                boolean isLevelHigh;
                // While the cached next update is still in the future, the stored night flag is
                // reused and no location is read.
                if (nextUpdate > currentTimeMillis) {
                    isLevelHigh = state.isNight;
                } else {
                    Location gpsLocation = null;
                    Context context = tracker.context;
                    Location lastKnownLocation = null;
                    // Each provider is asked only when its permission is granted; errors just leave
                    // that location null.
                    int coarsePermission =
                            PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                    if (coarsePermission == PermissionChecker.PERMISSION_GRANTED) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                lastKnownLocation =
                                        locationManager.getLastKnownLocation("network");
                            }
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PermissionChecker.PERMISSION_GRANTED) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                    }

                    // When both providers gave a fix, the newer one wins; otherwise whichever is
                    // non-null is used, and with only a network fix it stays as is.
                    if (gpsLocation != null && lastKnownLocation != null) {
                        if (gpsLocation.getTime() > lastKnownLocation.getTime()) {
                            lastKnownLocation = gpsLocation;
                        }
                    } else if (gpsLocation != null) {
                        lastKnownLocation = gpsLocation;
                    }

                    if (lastKnownLocation != null) {
                        long now = System.currentTimeMillis();
                        // The calculator is one shared, lazily created instance whose sunrise,
                        // sunset and state fields are overwritten by every calculate call, so each
                        // value must be read right after the call it belongs to.
                        if (DaylightCalculator.instance == null) {
                            DaylightCalculator.instance = new DaylightCalculator();
                        }
                        DaylightCalculator calculator = DaylightCalculator.instance;
                        isLevelHigh = false;
                        // Runs for yesterday, today and tomorrow; isNight, sunrise and sunset are
                        // read after today's run and the next sunrise after tomorrow's.
                        calculator.calculate(
                                lastKnownLocation.getLatitude(),
                                lastKnownLocation.getLongitude(),
                                now - 86400000);
                        calculator.calculate(
                                lastKnownLocation.getLatitude(),
                                lastKnownLocation.getLongitude(),
                                now);
                        // Calculator state 1 counts as night.
                        boolean isNight = calculator.state == 1;
                        long sunrise = calculator.sunrise;
                        long sunset = calculator.sunset;
                        calculator.calculate(
                                lastKnownLocation.getLatitude(),
                                lastKnownLocation.getLongitude(),
                                now + 86400000);
                        long nextSunrise = calculator.sunrise;
                        // -1 means no sunrise or sunset that day, so recheck in 12 h. Otherwise
                        // recheck 1 min after the next event: at 20:00 with sunset at 19:30, that
                        // is tomorrow's sunrise plus 1 min.
                        // Next change: tomorrow's sunrise after sunset, today's sunset after sunrise, else today's sunrise
                        long updateTime = (sunrise == -1 || sunset == -1)
                                ? now + 43200000L
                                : (now > sunset
                                        ? nextSunrise
                                        : (now > sunrise ? sunset : sunrise))
                                        + 60000;
                        // Storing both values in the shared DaylightState lets later calls skip
                        // the location lookup until updateTime.
                        state.isNight = isNight;
                        state.nextUpdate = updateTime;
                        isLevelHigh = isNight;
                    } else {
                        // Without a location, 22:00 to 05:59 counts as night.
                        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

                        // This guess is not stored, so nextUpdate stays in the past and the next
                        // call tries the location providers again.
                        isLevelHigh = hour < 6 || hour >= 22;
                    }
                }
                return isLevelHigh ? 2 : 1;
        }
    }

    @Override
    public final void refresh() {
        switch (this.mode) {
            case 0:
                // Both modes ask the owner to reapply with the same two true flags.
                this.owner.applyMode(true, true);
                break;
            default:
                this.owner.applyMode(true, true);
                break;
        }
    }
}

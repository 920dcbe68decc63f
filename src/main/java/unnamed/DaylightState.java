/*
 * Caches whether it is night, and the time until which that answer stays valid.
 */
package unnamed;

/**
 * The last day/night answer and the time until which it holds.
 */
public final class DaylightState {
    public boolean isNight;
    public long nextUpdate;
}

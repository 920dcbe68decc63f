/*
 * Computes one day's twilight bounds from latitude, longitude and a time in ms, storing the
 * results in the instance fields instead of returning them. The elapsed days give the sun's
 * position and its transit time. The declination and latitude then give the hour angle on either
 * side of transit.
 */
package unnamed;

/**
 * Civil twilight times for a place and day: calculate sets state (0 day, 1 night) and the
 * sunrise and sunset of that day in ms, or -1 for both when the sun does not rise or set.
 */
public final class DaylightCalculator {
    public static DaylightCalculator instance;
    public int state;
    public long sunrise;
    public long sunset;

    private static final long DAY_MS = 86400000L;
    private static final long UTC_2000 = 946728000000L;

    public void calculate(double latitude, double longitude, long time) {
        // Elapsed days since the UTC_2000 epoch, as a float; for example, a time exactly one day
        // after the epoch gives 1.0.
        float days = (float) (time - UTC_2000) / DAY_MS;
        float meanAnomaly = 6.240059968f + days * 0.01720197f;
        double trueAnomaly = meanAnomaly + 0.0334196f * Math.sin(meanAnomaly)
                + 0.000349066f * Math.sin(2 * meanAnomaly) + 0.000005236f * Math.sin(3 * meanAnomaly);
        double solarLongitude = trueAnomaly + 1.796593063d + Math.PI;
        double arcLongitude = -longitude / 360;
        float n = Math.round(days - 0.0009f - arcLongitude);
        double transit = n + 0.0009f + arcLongitude + 0.0053d * Math.sin(meanAnomaly)
                - 0.0069d * Math.sin(2 * solarLongitude);
        double declination = Math.asin(Math.sin(solarLongitude) * Math.sin(0.40927971f));
        double lat = Math.toRadians(latitude);
        double cosHourAngle = (Math.sin(-0.104719755f) - Math.sin(lat) * Math.sin(declination))
                / (Math.cos(lat) * Math.cos(declination));
        // A cosine of at least 1 means the sun never rises (night), and one of at most -1 means it
        // never sets (day); in both cases the two times become -1.
        if (cosHourAngle >= 1 || cosHourAngle <= -1) {
            state = cosHourAngle >= 1 ? 1 : 0;
            sunrise = -1;
            sunset = -1;
            return;
        }
        // The hour angle is turned into a fraction of a day, so sunrise lies that fraction before
        // transit and sunset that fraction after it.
        float hourAngle = (float) (Math.acos(cosHourAngle) / (2 * Math.PI));
        sunset = Math.round((transit + hourAngle) * DAY_MS) + UTC_2000;
        sunrise = Math.round((transit - hourAngle) * DAY_MS) + UTC_2000;
        // state is 0 only strictly between sunrise and sunset; at either boundary it is 1.
        state = sunrise < time && sunset > time ? 0 : 1;
    }
}

/*
 * A subclass of i41 that adds a mutable timestamp field.
 */
package unnamed;

public final class TimestampedState extends i41 {
    public long timestamp;
}

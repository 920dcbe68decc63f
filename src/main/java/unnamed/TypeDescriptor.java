/*
 * Types count as non-nullable unless an implementation overrides isNullable.
 */
package unnamed;

/**
 * Describes a serialized type: what ValueReader and ValueWriter address elements by.
 */
public interface TypeDescriptor {
    default boolean isNullable() {
        return false;
    }
}

/*
 * An immutable pair; neither field is checked, so id may be null.
 */
package unnamed;

/**
 * An app set id and its scope.
 */
public final class ParcelPair {
    public final String id;
    public final int scope;

    public ParcelPair(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}

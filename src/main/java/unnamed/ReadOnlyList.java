package unnamed;

import java.util.AbstractList;

/**
 * A list that cannot be changed (Guava's ImmutableList in the library this was taken from).
 */
public abstract class ReadOnlyList extends AbstractList {
    /** True when this list is a view over part of a larger array. */
    public abstract boolean isSubView();
}

/*
 * An abstract Comparator whose constructor ignores its int argument; subclasses supply compare.
 */
package unnamed;

import java.util.Comparator;

/**
 * A comparator base class; CompoundComparator is one.
 */
public abstract class OrderingBase implements Comparator {
    public OrderingBase(int unused) {}
}

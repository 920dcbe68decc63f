/*
 * Declares a chain in which each intersect or union call takes a pair of values and returns the
 * span that the next call is made on. The pair can be ints, booleans, longs, or objects with a
 * comparator. getSize reads the size of the span reached.
 */
package unnamed;

import java.util.Comparator;

/**
 * A span whose intersect and union steps each give the next span; ConstantSpan is one.
 */
public abstract class SpanChain {
    public abstract SpanChain intersect(int first, int second);

    public abstract SpanChain intersectBooleans(boolean first, boolean second);

    public abstract SpanChain intersectLong(long first, long second);

    public abstract SpanChain intersectObjects(Object first, Object second, Comparator comparator);

    public abstract SpanChain unionBooleans(boolean first, boolean second);

    public abstract int getSize();
}

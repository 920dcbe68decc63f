package unnamed;

import java.util.Comparator;

/**
 * A span whose intersect and union steps each give the next span; ConstantSpan is one.
 */
public abstract class SpanChain {
    public abstract SpanChain intersect(int i, int i2);

    public abstract SpanChain intersectBooleans(boolean z, boolean z2);

    public abstract SpanChain intersectLong(long j, long j2);

    public abstract SpanChain intersectObjects(Object obj, Object obj2, Comparator comparator);

    public abstract SpanChain unionBooleans(boolean z, boolean z2);

    public abstract int getSize();
}

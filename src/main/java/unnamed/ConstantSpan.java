/*
 * A SpanChain whose size is fixed at construction. Every intersect and union override returns this
 * same instance, whatever the arguments, so chaining those calls on it never changes what
 * getSize() returns.
 */
package unnamed;

import java.util.Comparator;

public final class ConstantSpan extends SpanChain {
    public final int size;

    public ConstantSpan(int i) {
        this.size = i;
    }

    @Override
    public final SpanChain intersect(int i, int i2) {
        return this;
    }

    @Override
    public final SpanChain intersectBooleans(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final SpanChain intersectLong(long j, long j2) {
        return this;
    }

    @Override
    public final SpanChain intersectObjects(Object obj, Object obj2, Comparator comparator) {
        return this;
    }

    @Override
    public final SpanChain unionBooleans(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}

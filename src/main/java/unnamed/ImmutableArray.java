/*
 * Read-only list over a shared array whose values sit in alternating slots, exposing length values
 * from offset onward.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class ImmutableArray extends ReadOnlyList {
    public final transient Object[] values;
    public final transient int offset;
    public final transient int length;

    @Override
    public final int size() {
        return length;
    }
    @Override
    public final boolean isSubView() {
        return true;
    }
    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        // Values are stored at every second slot starting at the offset.
        Object obj = values[index * 2 + offset];
        // A null slot throws NullPointerException instead of returning null.
        Objects.requireNonNull(obj);
        return obj;
    }
    public ImmutableArray(Object[] values, int offset, int length) {
        this.values = values;
        this.offset = offset;
        this.length = length;
    }
}

/*
 * Keys a reflective Method by an index plus the method name and makes the method accessible on
 * construction. Equality and hashing ignore parameter types and declaring class, so overloads that
 * share a name and index match. Example: index 2 with name "a" hashes to 2*31+97 = 159.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(Method method, int index) {
        this.index = index;
        this.method = method;
        method.setAccessible(true);
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MethodKey)) return false;
        MethodKey k = (MethodKey) other;
        return this.index == k.index && this.method.getName().equals(k.method.getName());
    }

    @Override public final int hashCode() { return index * 31 + method.getName().hashCode(); }
}

package unnamed;

/**
 * A node of a concurrent linked list; ConcurrentSegment is one.
 */
public abstract class xj {
    public xj(xj previous) {}

    public Object c() {
        return null;
    }

    public void e() {}

    public abstract boolean d();
}

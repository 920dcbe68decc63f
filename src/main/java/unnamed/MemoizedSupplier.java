/*
 * Keeps a ComponentFactory reference, but get never calls it and always returns null.
 */
package unnamed;

/**
 * Hands out what its factory built; the factory names no build step, so nothing yet.
 */
public final class MemoizedSupplier {
    public final ComponentFactory factory;

    public MemoizedSupplier(ComponentFactory factory) {
        this.factory = factory;
    }

    public Object get() {
        return null;
    }
}

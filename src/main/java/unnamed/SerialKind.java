/*
 * Abstract base for the kind of a serial descriptor. The constructor takes an int kind but does
 * not keep it.
 */
package unnamed;

/**
 * The kind of a serial descriptor (kotlinx-serialization's SerialKind in the library this was
 * taken from).
 */
public abstract class SerialKind {
    public SerialKind(int kind) {
    }
}

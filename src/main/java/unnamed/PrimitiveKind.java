/*
 * A SerialKind subclass whose only behavior is passing its int to the superclass constructor. The
 * constructor is public, and each new PrimitiveKind(17) is yet another instance that never matches
 * INT or any other constant by identity.
 */
package unnamed;

public final class PrimitiveKind extends SerialKind {
    /**
     * All nine constants are built from the same value 17. They are distinct instances, so
     * identity is the only thing that tells them apart.
     */
    public static final PrimitiveKind BOOLEAN = new PrimitiveKind(17);
    public static final PrimitiveKind BYTE = new PrimitiveKind(17);
    public static final PrimitiveKind CHAR = new PrimitiveKind(17);
    public static final PrimitiveKind SHORT = new PrimitiveKind(17);
    public static final PrimitiveKind INT = new PrimitiveKind(17);
    public static final PrimitiveKind LONG = new PrimitiveKind(17);
    public static final PrimitiveKind FLOAT = new PrimitiveKind(17);
    public static final PrimitiveKind DOUBLE = new PrimitiveKind(17);
    public static final PrimitiveKind STRING = new PrimitiveKind(17);

    public PrimitiveKind(int i) {
        super(i);
    }
}

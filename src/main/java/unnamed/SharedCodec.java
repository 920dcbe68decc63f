/*
 * Holds the single shared codec instance, which ViewTagIterator creates on first use.
 */
package unnamed;

/**
 * One shared codec, made on first use by ViewTagIterator.
 */
public final class SharedCodec {
    public static SharedCodec instance;
    public final int kind;

    public SharedCodec(int kind) {
        this.kind = kind;
    }
}

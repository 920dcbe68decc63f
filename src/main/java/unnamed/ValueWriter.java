package unnamed;

/**
 * beginArray returns a g21 and beginNested returns a ValueWriter for the inner content.
 */
public interface ValueWriter {
    g21 beginArray(dy0 descriptor);

    void endArray();

    void writeNamedValue(lb0 strategy, Object value);

    void writeDouble(double d);

    void writeShort(short s);

    void writeByte(byte b);

    void writeBoolean(boolean z);

    ValueWriter beginNested(dy0 descriptor);

    void writeFloat(float f);

    void writeChar(char c);

    void writeIndexedValue(dy0 descriptor, int index);

    void writeInt(int i);

    void writeLong(long l);

    void writeString(String value);
}

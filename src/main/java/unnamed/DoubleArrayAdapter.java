/*
 * Serialization adapter for double[] built on the shared double element adapter. Writing emits
 * each element as an indexed double. Reading appends one element at a time to a DoubleList
 * builder, and toBuilder wraps an existing array so that reading can continue after its elements.
 */
package unnamed;

public final class DoubleArrayAdapter extends PrimitiveArrayAdapter {

    /**
     * The singleton that PrimitiveSerializers registers for double[].
     */
    public static final DoubleArrayAdapter INSTANCE = new DoubleArrayAdapter(DoubleAdapter.INSTANCE);

    @Override
    public final int getSize(Object obj) {
        double[] values = (double[]) obj;
        values.getClass();
        return values.length;
    }

    @Override
    public final void readElement(ValueReader r, int i, Object obj) {
        DoubleList builder = (DoubleList) obj;
        builder.getClass();
        double value = r.readDouble(descriptor, i);
        // Capacity is ensured before the store and may replace the array, which is why values is
        // read only after this call.
        builder.ensureCapacity(builder.count + 1);
        double[] values = builder.values;
        int count = builder.count;
        builder.count = count + 1;
        values[count] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] values = (double[]) obj;
        values.getClass();
        DoubleList builder = new DoubleList();
        builder.values = values;
        // count starts at the full length, so later readElement calls append after the existing
        // values.
        builder.count = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newEmptyArray() {
        return new double[0];
    }

    @Override
    public final void writeArray(ValueWriter w, Object obj, int i) {
        double[] values = (double[]) obj;
        w.getClass();
        values.getClass();
        // Only the first i elements are written, so i must not exceed values.length.
        for (int u = 0; u < i; u = u + 1) {
            double v = values[u];
            TypeDescriptor descriptor = this.descriptor;
            descriptor.getClass();
            w.writeIndexedValue(descriptor, u);
            w.writeDouble(v);
        }
    }

    public DoubleArrayAdapter(DeserializationStrategy adapter) {
        super(adapter);
    }
}

/*
 * Kotlin function reference that, given a descriptor and an element index, decides whether a
 * missing element should be read as null. It also stores that decision in the bound
 * DescriptorReader.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * DescriptorReader's readIfAbsent as a function: an absent element is read (as null) when it is
 * not optional and its type is nullable; the answer is kept in the reader's flag.
 */
public final class ReadIfAbsentReference extends FunctionReferenceImpl implements Function2 {
    public ReadIfAbsentReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object descriptor, Object index) {
        SerialDescriptor d = (SerialDescriptor) descriptor;
        int i = (Integer) index;
        // The bound receiver must be a DescriptorReader, or the cast throws.
        DescriptorReader reader = (DescriptorReader) getBoundReceiver();
        // Example: a required element whose type is nullable gives true. An optional element gives
        // false whatever its type.
        reader.flag = !d.isElementOptional(i) && d.getElementDescriptor(i).isNullable();
        return reader.flag;
    }
}

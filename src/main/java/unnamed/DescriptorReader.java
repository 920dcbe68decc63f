/*
 * Holds a kotlinx.serialization ElementMarker for one descriptor, whose absent-element callback is
 * a bound reference to readIfAbsent taking a descriptor and an element index and returning a
 * boolean.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ElementMarker;

public final class DescriptorReader {

    public final ElementMarker absentReader;

    public boolean flag;

    public DescriptorReader(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        this.absentReader = new ElementMarker(serialDescriptor, new ReadIfAbsentReference(2, this, DescriptorReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
    }
}

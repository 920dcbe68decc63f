package unnamed;

public final class DescriptorReader {

    public final AbsentReader absentReader;

    public boolean flag;

    public DescriptorReader(ElementDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // The absent reader calls back into this instance's readIfAbsent through the bound
        // reference.
        this.absentReader = new AbsentReader(serialDescriptor, new ReadIfAbsentReference(2, this, DescriptorReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
    }
}

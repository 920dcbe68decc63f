/*
 * Overrides only isNullable, which returns true. The wrapped descriptor is kept in original but is
 * not consulted by the method shown.
 */
package unnamed;

/**
 * The descriptor of a nullable type (kotlinx-serialization's SerialDescriptorForNullable): the
 * original type's descriptor, marked nullable.
 */
public final class NullableDescriptor implements TypeDescriptor {
    public final TypeDescriptor original;

    public NullableDescriptor(TypeDescriptor original) {
        this.original = original;
    }

    @Override
    public boolean isNullable() {
        return true;
    }
}

package unnamed;

/**
 * Binds a converter to the key type and value type it is registered for.
 */
public final class TypeConverterEntry {

   public final Class keyType;
   public final Class valueType;
   public final TypeConverter converter;


   public TypeConverterEntry(Class keyType, Class valueType, TypeConverter converter) {
      this.keyType = keyType;
      this.valueType = valueType;
      this.converter = converter;
   }
}

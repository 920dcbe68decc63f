/*
 * Immutable record pairing two classes with a Glide ResourceTranscoder, with all three fields set
 * once in the constructor.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TypeConverterEntry {

   public final Class keyType;
   public final Class valueType;
   public final ResourceTranscoder converter;


   public TypeConverterEntry(Class keyType, Class valueType, ResourceTranscoder converter) {
      this.keyType = keyType;
      this.valueType = valueType;
      this.converter = converter;
   }
}

package unnamed;

/**
 * Writes the elements of a structure that ValueWriter.beginArray opened.
 */
public interface StructureWriter {
}

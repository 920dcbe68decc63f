package unnamed;

/**
 * The list builder whose contents AbstractValueDecoder.subarrayContentToString prints.
 */
public abstract class ArrayListBuilder {
}

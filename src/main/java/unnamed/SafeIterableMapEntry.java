package unnamed;

/**
 * An entry of SafeIterableMapBase (SafeIterableMap's entry); no member of it is used.
 */
public class SafeIterableMapEntry {
}

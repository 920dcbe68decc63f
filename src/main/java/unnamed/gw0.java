package unnamed;

/**
 * An entry of jw0 (SafeIterableMap's entry under its shrunk name); no member of it is used.
 */
public class gw0 {
}

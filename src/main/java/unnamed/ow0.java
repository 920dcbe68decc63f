package unnamed;

/**
 * The node type that NodeHolder holds; no member of it is used.
 */
public class ow0 {
}

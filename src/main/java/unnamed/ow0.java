package unnamed;

/**
 * The node type that NodeHolder holds (a shrunk name whose library is not known); no member of it
 * is used.
 */
public class ow0 {
}

/*
 * A mutable holder with a single ow0 field, node.
 */
package unnamed;

public final class NodeHolder {
    public ow0 node;
}

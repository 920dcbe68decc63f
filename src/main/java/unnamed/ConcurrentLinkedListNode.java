/*
 * A base list node; its default methods ignore the previous node, report no next node and do
 * nothing on remove.
 */
package unnamed;

/**
 * A node of a concurrent linked list; ConcurrentSegment is one.
 */
public abstract class ConcurrentLinkedListNode {
    public ConcurrentLinkedListNode(ConcurrentLinkedListNode previous) {}

    public Object getNext() {
        return null;
    }

    public void remove() {}

    public abstract boolean isRemoved();
}

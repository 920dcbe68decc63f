/*
 * A JobNode list head that always reports itself as active; its terminal flag is computed once, in
 * the constructor, by walking the chain of ListLink handles that starts at this node.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ListHead extends JobNode implements Callbacks {
    public final boolean isTerminal;

    public ListHead() {
        super(true);
        initSelf(null);
        AtomicReferenceFieldUpdater updater = JobNode.HANDLE_UPDATER;
        // The walk stops at the first node that reports isTerminal(), giving true, or at the first
        // node whose handle is not a ListLink, giving false; a head without a ListLink handle also
        // gets false.
        Handle ref = (Handle) updater.get(this);
        ListLink link = ref instanceof ListLink ? (ListLink) ref : null;
        if (link != null) {
            JobNode node = link.next();
            while (true) {
                if (node.isTerminal()) {
                    isTerminal = true;
                    break;
                }
                Handle nextRef = (Handle) updater.get(node);
                ListLink nextLink = nextRef instanceof ListLink ? (ListLink) nextRef : null;
                if (nextLink != null) {
                    node = nextLink.next();
                } else {
                    isTerminal = false;
                    break;
                }
            }
        } else {
            isTerminal = false;
        }
    }

    @Override
    public final boolean isTerminal() {
        return isTerminal;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}

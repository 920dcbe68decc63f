/*
 * Holds a list and works with it in two ways. a_3 returns the result of yads.bl1.b applied to the
 * list. invoke passes the list, together with the argument cast to t34, to ux1.a.
 */
package unnamed;

import java.util.List;

import yads.r13;
import yads.t34;
import yads.ux1;

public final class ListWrapper implements yads.pq, r13 {
    public final List items;

    public ListWrapper(List list) {
        this.items = list;
    }

    @Override
    public final List a_3() {
        return yads.bl1.b(this.items);
    }

    @Override
    public final void invoke(Object obj) {
        ux1.a(this.items, (t34) obj);
    }
}

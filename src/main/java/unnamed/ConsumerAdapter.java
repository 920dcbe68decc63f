/*
 * Passes each value it receives, cast to qe, to si0 along with the stored source and target. Id 0
 * selects si0.a and any other id selects si0.b.
 */
package unnamed;

import yads.b93;
import yads.oe;
import yads.qe;
import yads.r13;
import yads.si0;

public final class ConsumerAdapter implements r13 {
    public final int id;
    public final b93 target;
    public final oe source;

    public ConsumerAdapter(oe sourceValue, b93 targetValue, int id) {
        this.id = id;
        this.source = sourceValue;
        this.target = targetValue;
    }

    @Override
    public final void invoke(Object obj) {
        oe sourceValue = this.source;
        b93 targetValue = this.target;
        // The cast happens before the switch, so a value that is not a qe throws
        // ClassCastException for every id.
        qe item = (qe) obj;
        switch (this.id) {
            case 0:
                si0.a(sourceValue, targetValue, item);
                break;
            default:
                si0.b(sourceValue, targetValue, item);
                break;
        }
    }
}

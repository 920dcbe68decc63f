/*
 * A three-argument function bound to one wj4 target. Kind 0 casts the target to bn2 and calls
 * bn2.a, and any other kind casts it to vn2 and calls vn2.a, each with the three arguments cast to
 * that method's types. A target or argument of the wrong type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import yads.bn2;
import yads.co3;
import yads.vn2;
import yads.wj4;
import yads.yd3;

public final class TripleArgInvoker implements Function3 {
    public final int kind;
    public final wj4 target;

    public TripleArgInvoker(wj4 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                return bn2.a((bn2) this.target, (yads.un) first, (yads.d9) second, (yd3) third);
            default:
                return vn2.a((vn2) this.target, (co3) first, (yads.d9) second, (yd3) third);
        }
    }
}

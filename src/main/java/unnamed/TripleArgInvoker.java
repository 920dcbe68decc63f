package unnamed;

import kotlin.jvm.functions.Function3;

import yads.bn2;
import yads.co3;
import yads.vn2;
import yads.wj4;
import yads.yd3;

/**
 * Passes three arguments to one of two static calls chosen by kind: bn2 for 0, vn2 for any other
 * kind. target must be of the matching type or the cast fails.
 */
public final class TripleArgInvoker implements Function3 {
    public final int kind;
    public final wj4 target;

    public TripleArgInvoker(wj4 wj4Var, int i) {
        this.kind = i;
        this.target = wj4Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return bn2.a((bn2) this.target, (yads.un) obj, (yads.d9) obj2, (yd3) obj3);
            default:
                return vn2.a((vn2) this.target, (co3) obj, (yads.d9) obj2, (yd3) obj3);
        }
    }
}

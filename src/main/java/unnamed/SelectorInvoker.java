/*
 * A Function3 that casts its three arguments to m72, yads.d9 and yd3 and passes them with owner to
 * zm2.a, zm2.b or zm2.c. Kind 0 picks a, kind 1 picks b, and any other kind picks c.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import yads.m72;
import yads.yd3;
import yads.zm2;

public final class SelectorInvoker implements Function3 {
    public final int kind;
    public final zm2 owner;

    public SelectorInvoker(zm2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                // An argument of the wrong type fails with ClassCastException before any zm2
                // method runs.
                return zm2.a(this.owner, (m72) first, (yads.d9) second, (yd3) third);
            case 1:
                return zm2.b(this.owner, (m72) first, (yads.d9) second, (yd3) third);
            default:
                return zm2.c(this.owner, (m72) first, (yads.d9) second, (yd3) third);
        }
    }
}

/*
 * Zero-argument Kotlin function that returns the result of one of eighteen static yads.tp0 methods
 * applied to the stored source, chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    /**
     * Passed unchanged to whichever method kind selects, and not read anywhere else.
     */
    public final yads.tp0 source;

    public ValueSupplier(yads.tp0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 16 each map to their own method. Kind 17 and every other value, including
        // negatives, fall to tp0.O.
        switch (this.kind) {
            case 0:
                return yads.tp0.m(this.source);
            case 1:
                return yads.tp0.v(this.source);
            case 2:
                return yads.tp0.D(this.source);
            case 3:
                return yads.tp0.X(this.source);
            case 4:
                return yads.tp0.A(this.source);
            case 5:
                return yads.tp0.t(this.source);
            case 6:
                return yads.tp0.y(this.source);
            case 7:
                return yads.tp0.C(this.source);
            case 8:
                return yads.tp0.g(this.source);
            case 9:
                return yads.tp0.N(this.source);
            case 10:
                return yads.tp0.c(this.source);
            case 11:
                return yads.tp0.T(this.source);
            case 12:
                return yads.tp0.R(this.source);
            case 13:
                return yads.tp0.I(this.source);
            case 14:
                return yads.tp0.b(this.source);
            case 15:
                return yads.tp0.L(this.source);
            case 16:
                return yads.tp0.d(this.source);
            default:
                return yads.tp0.O(this.source);
        }
    }
}

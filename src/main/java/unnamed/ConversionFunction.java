/*
 * Function object that passes its fixed source and the input, cast to q41, to one of two static
 * calls in cl1; kind 0 picks one and any other kind the other.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import yads.p05;

public final class ConversionFunction implements Function1 {

    public final p05 source;
    public final int kind;

    public ConversionFunction(p05 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return yads.cl1.a(this.source, (yads.q41) obj);
            default:
                return yads.cl1.b(this.source, (yads.q41) obj);
        }
    }
}

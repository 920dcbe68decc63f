/*
 * A single Function1 class that stands for many different one-argument functions and picks among
 * them by the kind fixed at construction. invoke switches on kind and forwards the argument to the
 * matching static helper, casting it first where that helper needs a specific type. Kinds 0 to 28
 * have their own cases, and every other value, including negatives, falls to the default.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import yads.d22;
import yads.df5;
import yads.dt2;
import yads.e82;
import yads.qa4;

public final class DispatchFunction implements Function1 {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    // The kind selects which function this instance stands for
    @Override
    public final Object invoke(Object obj) {
        // Each cast throws ClassCastException when the argument does not have the type the chosen
        // kind expects.
        switch (this.kind) {
            case 0:
                return yads.ch1.b(obj);
            case 1:
                return yads.ch1.c(obj);
            case 2:
                return yads.ch1.d(obj);
            case 3:
                return yads.ch1.e(obj);
            case 4:
                return yads.ct0.a((String) obj);
            case 5:
                return d22.c((Throwable) obj);
            case 6:
                return yads.dj1.a(obj);
            case 7:
                return yads.dj1.b(obj);
            case 8:
                return yads.dk1.a(obj);
            case 9:
                return yads.ds0.a(obj);
            // Kinds 10 and 11 call the same-named method, and the cast chooses which overload
            // runs.
            case 10:
                return dt2.a((df5) obj);
            case 11:
                return dt2.a((yads.y80) obj);
            case 12:
                return yads.e.a(obj);
            case 13:
                return yads.e51.a((String) obj);
            case 14:
                return e82.a((Map.Entry) obj);
            case 15:
                return yads.ed1.a(obj);
            case 16:
                return yads.ed1.b(obj);
            case 17:
                return yads.ed1.c(obj);
            case 18:
                return yads.ed1.d(obj);
            case 19:
                return yads.ed1.e(obj);
            case 20:
                return yads.ed1.f(obj);
            case 21:
                return yads.ee1.a((String) obj);
            case 22: {
                CharSequence sequence;
                // Kind 22 works only on null, which calls the helper with a null value. Any other
                // argument goes to Failures.unexpectedBranch, and null is returned if that call
                // returns.
                if (obj == null) {
                    sequence = yads.ep.a((qa4) null);
                } else {
                    Failures.unexpectedBranch();
                    sequence = null;
                }
                return sequence;
            }
            case 23:
                return yads.g31.a(obj);
            case 24:
                return yads.gh1.a((String) obj);
            case 25:
                return yads.gl1.a(obj);
            case 26:
                return yads.gl1.b(obj);
            case 27:
                return yads.gl1.c(obj);
            case 28:
                return yads.gs0.a((String) obj);
            // Every kind outside 0 to 28 ends up here and needs a String argument.
            default:
                return yads.gv0.a((String) obj);
        }
    }
}

/*
 * Implements many callback interfaces in one class, with the behaviour of each overload chosen by
 * the id given at construction. The overloads that switch on id forward to static helpers. The id
 * therefore has meaning only per method: an id missing from a method's cases takes that method's
 * default branch. Several overloads ignore id entirely, and the two static methods only build a
 * message and throw.
 */
package unnamed;

import android.os.Bundle;
import android.os.UserManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.ro;

import java.util.List;

import yads.c70;
import yads.c73;
import yads.ku2;
import yads.kv;
import yads.lv;
import yads.n02;
import yads.ob5;
import yads.oh2;
import yads.p73;
import yads.q13;
import yads.q61;
import yads.q73;
import yads.q83;
import yads.qe;
import yads.qf2;
import yads.qh2;
import yads.qk1;
import yads.qn4;
import yads.r11;
import yads.r55;
import yads.rb;
import yads.rf2;
import yads.rh1;
import yads.rv0;
import yads.ry2;
import yads.s02;
import yads.s13;
import yads.s20;
import yads.si0;
import yads.y52;

public final class DispatchingHandler implements q13, ob5, p73, kv, rf2, oh2, c70, s02, FunctionWithThrowable, s13 {
    /**
     * Ids named in the switches are 0–3, 5, 6, 9–12, 14–16, 18, 20, 21, 23 and 24; each method
     * treats the others as its default.
     */
    public final int id;

    public DispatchingHandler(int id) {
        this.id = id;
    }

    @Override
    public final n02[] b() {
        // Ignores id.
        return rb.a();
    }

    @Override
    public final boolean a(String str) {
        // Only id 6 reaches qf2.b; every other id uses qf2.a.
        switch (this.id) {
            case 6:
                return qf2.b(str);
            default:
                return qf2.a(str);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores id and casts the argument to UserManager.
        return ro.a((UserManager) obj);
    }

    @Override
    public final boolean a_4(Object obj) {
        // Ids 1, 9, 14 and 20 unbox a Double, and ids 2, 10, 11, 15, 16, 21, 23 and 24 unbox a
        // Long. For example, id 2 with 5L calls q61.a(5L). The default passes the object
        // unconverted, and a boxed type that does not match throws ClassCastException.
        switch (this.id) {
            case 1:
                return q61.a(((Double) obj).doubleValue());
            case 2:
                return q61.a(((Long) obj).longValue());
            case 9:
                return qk1.a(((Double) obj).doubleValue());
            case 10:
                return qk1.a(((Long) obj).longValue());
            case 11:
                return qk1.b(((Long) obj).longValue());
            case 14:
                return r11.a(((Double) obj).doubleValue());
            case 15:
                return r11.a(((Long) obj).longValue());
            case 16:
                return r11.b(((Long) obj).longValue());
            case 20:
                return rh1.a(((Double) obj).doubleValue());
            case 21:
                return rh1.a(((Long) obj).longValue());
            case 23:
                return rv0.a(((Long) obj).longValue());
            case 24:
                return rv0.b(((Long) obj).longValue());
            default:
                return ry2.a(obj);
        }
    }

    @Override
    public final boolean a(int i, int i2, int i3, int i4, int i5) {
        // Ignores id.
        return qh2.b(i, i2, i3, i4, i5);
    }

    @Override
    public final boolean a(List list) {
        // Id 0 goes to q61, id 12 to qk1, and every other id to r11.
        switch (this.id) {
            case 0:
                return q61.a(list);
            case 12:
                return qk1.a(list);
            default:
                return r11.a(list);
        }
    }

    public static void throwError(Object obj, Object obj2, Object obj3) {
        // The leading empty string forces string concatenation, so null parts print as "null"; for
        // example (1, "x", null) gives "1xnull".
        throw new ku2("" + obj + obj2 + obj3);
    }

    @Override
    public final void onInitializationCompleted() {
        // Ignores id.
        qn4.a();
    }

    @Override
    public final lv a(Bundle bundle) {
        // Id 5 goes to q83, id 18 to r55, and all other ids to s20.
        switch (this.id) {
            case 5:
                return q83.a(bundle);
            case 18:
                return r55.a(bundle);
            default:
                return s20.a(bundle);
        }
    }

    @Override
    public final int a(Object obj) {
        // The cast to c73 comes before the switch; id 3 uses q73.a and any other id uses q73.b.
        c73 value = (c73) obj;
        switch (this.id) {
            case 3:
                return q73.a(value);
            default:
                return q73.b(value);
        }
    }

    @Override
    public final void a(Object obj, y52 value) {
        // Ignores id.
        si0.a((qe) obj, value);
    }

    public static void throwStateError(Object obj, Object obj2, String str) {
        // The prefix str comes first, then obj and obj2, with null appended as "null"; for example
        // ("a", 2, "Bad: ") gives "Bad: a2".
        String message = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(message);
    }
}

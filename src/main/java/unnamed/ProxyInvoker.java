/*
 * A Function1 that forwards invoke to one of six static yads.yi1 methods, passing owner, first,
 * second and third in that order, followed by the argument. The stored kind selects the method.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import yads.ej1;
import yads.wz1;

public final class ProxyInvoker implements Function1 {
    public final int kind;
    public final yads.yi1 owner;
    public final ej1 first;
    public final wz1 second;
    public final yads.c31 third;

    public ProxyInvoker(yads.yi1 owner, ej1 first, wz1 second, yads.c31 third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object argument) {
        // Kinds 0 to 4 select f, b, c, d and a. Any other kind, negative ones included, falls to e
        // rather than failing.
        switch (kind) {
            case 0:
                return yads.yi1.f(owner, first, second, third, argument);
            case 1:
                return yads.yi1.b(owner, first, second, third, argument);
            case 2:
                return yads.yi1.c(owner, first, second, third, argument);
            case 3:
                return yads.yi1.d(owner, first, second, third, argument);
            case 4:
                return yads.yi1.a(owner, first, second, third, argument);
            default:
                return yads.yi1.e(owner, first, second, third, argument);
        }
    }
}

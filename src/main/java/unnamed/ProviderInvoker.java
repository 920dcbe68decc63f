/*
 * A Function0 that binds one kn2 instance to a kind number. invoke calls the kn2 static method
 * that kind selects, passing that instance, and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import yads.kn2;

public final class ProviderInvoker implements Function0 {
    public final int kind;
    public final kn2 source;

    public ProviderInvoker(final kn2 source, final int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Although it is written first, the default covers only kinds outside 0 to 7, and all
            // of those call kn2.i.
            default: {
                return kn2.i(this.source);
            }
            case 0: {
                return kn2.d(this.source);
            }
            case 1: {
                return kn2.c(this.source);
            }
            case 2: {
                return kn2.e(this.source);
            }
            case 3: {
                return kn2.a(this.source);
            }
            case 4: {
                return kn2.b(this.source);
            }
            case 5: {
                return kn2.f(this.source);
            }
            case 6: {
                return kn2.g(this.source);
            }
            case 7: {
                return kn2.h(this.source);
            }
        }
    }
}

/*
 * Calls one static method of ln2 on the stored config each time invoke runs, picking the method by
 * id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import yads.ln2;

public final class ConfigValueSupplier implements Function0 {
    public final int id;
    public final ln2 config;

    public ConfigValueSupplier(ln2 config, int id) {
        this.id = id;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 8 map to methods in a fixed, non-alphabetical order. Id 9, a negative id or
        // anything above 9 reaches ln2.g.
        switch (this.id) {
            case 0:
                return ln2.b(this.config);
            case 1:
                return ln2.c(this.config);
            case 2:
                return ln2.a(this.config);
            case 3:
                return ln2.h(this.config);
            case 4:
                return ln2.d(this.config);
            case 5:
                return ln2.f(this.config);
            case 6:
                return ln2.j(this.config);
            case 7:
                return ln2.e(this.config);
            case 8:
                return ln2.i(this.config);
            default:
                return ln2.g(this.config);
        }
    }
}

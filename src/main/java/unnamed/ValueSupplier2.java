/*
 * Calls bq0.d, bq0.b or bq0.c on the stored source for id 0, id 1 or any other id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import yads.bq0;

public final class ValueSupplier2 implements Function0 {
    public final int id;
    public final bq0 source;

    public ValueSupplier2(bq0 value, int i) {
        this.id = i;
        this.source = value;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        // Any id other than 0 or 1, including negative ids, takes the bq0.c branch.
        bq0 value = this.source;
        switch (i) {
            case 0:
                return bq0.d(value);
            case 1:
                return bq0.b(value);
            default:
                return bq0.c(value);
        }
    }
}

/*
 * A close callback that holds two lists, an ec5 and a Function1. On close it passes all four to
 * ec5.a in that order, and an IOException from that call reaches the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import yads.ec5;

public final class ResourceCloser implements yads.bp0 {
    public final List list;
    public final ArrayList arrayList;
    public final ec5 source;
    public final Function1 callback;

    public ResourceCloser(final ArrayList list, final ArrayList arrayList, final ec5 source, final Function1 callback) {
        super();
        this.list = list;
        this.arrayList = arrayList;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void close() throws IOException {
        ec5.a(this.list, this.arrayList, this.source, this.callback);
    }
}

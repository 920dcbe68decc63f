/*
 * Consumer that casts each input to File and hands it to a static helper; any other input type
 * throws ClassCastException.
 */
package unnamed;

import io.appmetrica.analytics.coreapi.internal.backport.Consumer;

import java.io.File;

public final class FileConsumer implements Consumer {
    @Override
    public final void consume(Object obj) {
        io.appmetrica.analytics.impl.jg.a((File) obj);
    }
}

/*
 * Implements a23 by making cancel forward to a static no-argument call in og1.
 */
package unnamed;

import yads.a23;

public final class CancelCallback implements a23 {
    @Override
    public final void cancel() {
        yads.og1.b();
    }
}

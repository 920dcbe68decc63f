/*
 * Runnable that runs one static x94 method on its target, chosen by mode. Mode 0 calls b, mode 1
 * calls c, and any other value calls a.
 */
package unnamed;

import yads.x94;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final x94 target;

    public DeferredTask(x94 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public void run() {
        switch (mode) {
            case 0: {
                x94.b(target);
                break;
            }
            case 1: {
                x94.c(target);
                break;
            }
            default: {
                x94.a(target);
                break;
            }
        }
    }
}

/*
 * Executor whose behaviour is fixed by kind: 0 runs the command at once on the calling thread, 1
 * drops it, and any other kind passes it to rh3.a.
 */
package unnamed;

import java.util.concurrent.Executor;

import yads.rh3;

public final class DispatchExecutor implements Executor {
    public final int kind;

    public DispatchExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                command.run();
                return;
            case 1:
                // PlaybackVideoGraphWrapper's no-op executor: the command is dropped.
                return;
            default:
                rh3.a(command);
                return;
        }
    }
}

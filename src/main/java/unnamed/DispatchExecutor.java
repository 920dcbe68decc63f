package unnamed;

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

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
                PlaybackVideoGraphWrapper.a(command);
                return;
            default:
                rh3.a(command);
                return;
        }
    }
}

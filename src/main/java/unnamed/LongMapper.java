package unnamed;

import kotlin.jvm.functions.Function1;

import yads.PlaybackTimer;
import yads.PlaybackTimerHandlers;
import yads.TimerListener;

public final class LongMapper implements Function1 {
    public final int kind;
    public final PlaybackTimer first;
    public final TimerListener second;

    public LongMapper(PlaybackTimer timer, TimerListener listener, int kind) {
        this.kind = kind;
        this.first = timer;
        this.second = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackTimer timer = this.first;
        TimerListener listener = this.second;
        // obj must be a Long. null throws NullPointerException on unboxing, and any other type
        // throws ClassCastException.
        long longValue = ((Long) obj).longValue();
        // Kind 0 reports elapsed time; any other kind reports remaining time.
        switch (this.kind) {
            case 0:
                return PlaybackTimerHandlers.onElapsed(timer, listener, longValue);
            default:
                return PlaybackTimerHandlers.onRemaining(timer, listener, longValue);
        }
    }
}

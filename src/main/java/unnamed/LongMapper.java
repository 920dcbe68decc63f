/*
 * Unboxes a Long and passes it, with the stored timer and listener, to one of two
 * PlaybackTimerHandlers methods: kind 0 calls onElapsed and any other kind calls onRemaining.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import yads.PlaybackTimer;
import yads.PlaybackTimerHandlers;
import yads.TimerListener;

public final class LongMapper implements Function1 {
    public final int kind;
    public final PlaybackTimer timer;
    public final TimerListener listener;

    public LongMapper(PlaybackTimer timer, TimerListener listener, int kind) {
        this.kind = kind;
        this.timer = timer;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException here, while unboxing.
        long longValue = ((Long) obj).longValue();
        switch (this.kind) {
            case 0:
                return PlaybackTimerHandlers.onElapsed(this.timer, this.listener, longValue);
            default:
                return PlaybackTimerHandlers.onRemaining(this.timer, this.listener, longValue);
        }
    }
}

package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class PlaybackTimerHandlers {
    public static Object onElapsed(PlaybackTimer timer, TimerListener listener, long value) { return null; }
    public static Object onRemaining(PlaybackTimer timer, TimerListener listener, long value) { return null; }
}

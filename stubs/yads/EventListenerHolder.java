package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the listener a bound showcase ad tells its events to. */
public final class EventListenerHolder {
    public InternalAdEventListener listener;
}

package unnamed;

/**
 * An ad SDK type that only CallbackDispatcher names; it carries nothing here.
 */
public class EventSink {}

package unnamed;

/**
 * A collector of the values of a flow.
 */
public interface FlowCollector {}

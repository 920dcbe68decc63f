package unnamed;

/**
 * Marks a state that is not complete yet.
 */
public interface Incomplete {}

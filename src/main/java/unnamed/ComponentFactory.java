package unnamed;

/**
 * Builds the components that MemoizedSupplier hands out.
 */
public class ComponentFactory {}

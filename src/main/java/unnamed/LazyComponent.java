package unnamed;

/**
 * The component slot of AppContextWrapper.
 */
public class LazyComponent {}

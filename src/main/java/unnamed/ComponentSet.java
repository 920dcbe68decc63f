package unnamed;

/**
 * The components that AppContextWrapper.getComponent returns.
 */
public class ComponentSet {}

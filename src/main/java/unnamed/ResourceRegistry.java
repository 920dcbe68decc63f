package unnamed;

/**
 * The resource registry that AppContextWrapper keeps.
 */
public class ResourceRegistry {}

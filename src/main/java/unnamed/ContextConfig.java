package unnamed;

/**
 * The loader options that AppContextWrapper keeps.
 */
public class ContextConfig {}

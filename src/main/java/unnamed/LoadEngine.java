package unnamed;

/**
 * The load engine that AppContextWrapper keeps.
 */
public class LoadEngine {}

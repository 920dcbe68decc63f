package unnamed;

/**
 * The bitmap pool that AppContextWrapper keeps.
 */
public class BitmapPoolConfig {}

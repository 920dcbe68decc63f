package unnamed;

/**
 * A target that AppContextWrapper keeps as its disk and memory cache.
 */
public abstract class BitmapTarget {}

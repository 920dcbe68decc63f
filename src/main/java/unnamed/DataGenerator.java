/*
 * Declares one fetching step of an image load: try to start a fetch, or cancel it.
 */
package unnamed;

/**
 * One step of a Glide load that fetches data (Glide's DataFetcherGenerator, which is not public):
 * startNext starts a fetch if it can, cancel stops it.
 */
public interface DataGenerator {
    boolean startNext();

    void cancel();
}

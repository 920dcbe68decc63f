package unnamed;

/**
 * The store that SharedState holds; nothing reads it yet.
 */
public final class Producer {
}

/*
 * A single-constant enum that gives one shared executor instance.
 */
package unnamed;

/**
 * The executor that CallableFutureTask hands its listeners to.
 */
public enum DirectExecutor {
    INSTANCE
}

/*
 * Provides one shared instance that stands for no transition.
 */
package unnamed;

/**
 * The transition factory that makes no transition.
 */
public final class DefaultTransitionFactory {
    public static final DefaultTransitionFactory INSTANCE = new DefaultTransitionFactory();
}

/*
 * Holds one mutable transition factory, which starts out null.
 */
package unnamed;

/**
 * The default transition options that AppContextWrapper shares.
 */
public final class TransitionConfig {
    public DefaultTransitionFactory transitionFactory;
}

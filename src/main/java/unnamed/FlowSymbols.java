/*
 * Declares one shared NamedSymbol constant, NULL, built once at class load.
 */
package unnamed;

/**
 * The marker a state flow stores in place of null.
 */
public final class FlowSymbols {
    public static final NamedSymbol NULL = new NamedSymbol("NULL", 1, false);
}

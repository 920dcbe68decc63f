/*
 * The kind and flag arguments are dropped. equals is not overridden, and toString wraps the name
 * in angle brackets: the name NO_VALUE prints as <NO_VALUE>.
 */
package unnamed;

/**
 * A unique marker object (kotlinx.coroutines' Symbol), told apart by identity; its name is for
 * toString.
 */
public final class NamedSymbol {
    public final String name;

    public NamedSymbol(String name, int kind, boolean flag) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}

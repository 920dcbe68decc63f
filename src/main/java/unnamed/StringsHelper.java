package unnamed;

/**
 * Helpers for values that stand for enum constants as ordinal + 1 (0 meaning none).
 */
public final class StringsHelper {

    public static int ordinal(int value) {
        return value - 1;
    }
}

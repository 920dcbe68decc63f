package unnamed;

/**
 * Helpers for values that stand for enum constants as ordinal + 1 (0 meaning none), and string
 * joins.
 */
public final class StringsHelper {

    public static int ordinal(int value) {
        return value - 1;
    }

    public static String joinToString(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}

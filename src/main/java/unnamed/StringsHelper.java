package unnamed;

/**
 * String joins.
 */
public final class StringsHelper {
    public static String joinToString(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}

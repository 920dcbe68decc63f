/*
 * Static helpers that join strings. The StringBuilder overloads append to the builder they are
 * given and return its full text.
 */
package unnamed;

/** String joins of the app's code and the library copies. */
public final class StringsHelper {

    private StringsHelper() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static StringBuilder builderWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * This appends to the caller's builder, so a later append on the same builder continues after
     * this text.
     */
    public static String joinToString(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    /**
     * A value that stands for an enum constant as ordinal + 1 (0 meaning none), as an ordinal; for
     * a classifyError result, the message it shows: 0 no internet, 1 server error, 2 empty day.
     */
    public static int errorKind(int kind) {
        // Example: a stored 1 gives ordinal 0 (no internet), and a stored 3 gives 2 (empty day). A
        // stored 0, meaning none, gives -1.
        return kind - 1;
    }
}

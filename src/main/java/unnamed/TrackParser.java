/*
 * Parses a stream title into a two-element array, artist first.
 */
package unnamed;

/** Splits a stream title into artist and title. */
public final class TrackParser {

    private TrackParser() {
    }

    /**
     * Splits at the first " - ": "Bach - Air" gives {"Bach", "Air"}. A title without it gives
     * {"", title}. Neither element is ever null.
     */
    public static String[] split(String text) {
        if (text == null) return new String[]{"", ""};
        String trimmed = text.trim();
        int index = trimmed.indexOf(" - ");
        if (index < 0) return new String[]{"", trimmed};
        // Only the first separator splits: "A - B - C" gives {"A", "B - C"}. Each part is trimmed
        // again.
        return new String[]{trimmed.substring(0, index).trim(), trimmed.substring(index + 3).trim()};
    }
}

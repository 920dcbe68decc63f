/*
 * Compares artist and title strings from two sources after the same normalization. Artists are
 * compared as word sets, with short words and stop words dropped. Titles are compared as whole
 * normalized strings, and a prefix match counts once both are long enough.
 */
package com.app.classsicradio.albumart;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class ArtMatcher {

    /**
     * These tokens are removed before artists are compared, so "Queen feat. David Bowie" becomes
     * {queen, david, bowie}.
     */
    private static final Set<String> STOP_WORDS = new HashSet<>(Arrays.asList(
            "feat", "ft", "featuring", "vs", "x", "and", "и", "with", "the"));

    private ArtMatcher() {
    }

    /**
     * True, если артист совпадает: одно множество слов содержится в другом.
     */
    public static boolean artistMatches(String fromIss, String fromTag) {
        Set<String> iss = words(fromIss);
        Set<String> tag = words(fromTag);
        if (iss.isEmpty() || tag.isEmpty()) return false;
        // Either set may contain the other, so {queen, david, bowie} against {queen} matches. A
        // side left with no words never matches.
        return iss.containsAll(tag) || tag.containsAll(iss);
    }

    /**
     * Строгое совпадение артиста: все слова из fromTag должны быть в fromIss.
     */
    public static boolean artistMatchesStrict(String fromIss, String fromTag) {
        Set<String> iss = words(fromIss);
        Set<String> tag = words(fromTag);
        if (iss.isEmpty() || tag.isEmpty()) return false;
        return iss.containsAll(tag);
    }

    public static boolean titleMatches(String fromIss, String fromTag) {
        String a = normalize(fromIss);
        String b = normalize(fromTag);
        // Titles under two characters never match. A prefix counts only when the shorter title has
        // at least 4 characters, so "bohemian" matches "bohemian rhapsody" but "bo" does not.
        if (a.length() < 2 || b.length() < 2) return false;
        if (a.equals(b)) return true;
        return Math.min(a.length(), b.length()) >= 4 && (a.startsWith(b) || b.startsWith(a));
    }

    /**
     * Строгое равенство названия (после нормализации).
     */
    public static boolean titleEquals(String fromIss, String fromTag) {
        String a = normalize(fromIss);
        String b = normalize(fromTag);
        return a.length() >= 2 && a.equals(b);
    }

    public static String normalize(String s) {
        if (s == null) return "";
        // Locale.ROOT keeps lowercasing independent of the device language, and Cyrillic yo
        // becomes ye so both spellings compare equal.
        String x = s.toLowerCase(Locale.ROOT).replace('\u0451', '\u0435');
        // Removes parenthesised and bracketed parts, without nesting, so "Yesterday (Remastered)"
        // becomes "yesterday".
        x = x.replaceAll("\\([^)]*\\)", " ");
        x = x.replaceAll("\\[[^\\]]*\\]", " ");
        StringBuilder sb = new StringBuilder(x.length());
        for (int i = 0; i < x.length(); i++) {
            char c = x.charAt(i);
            sb.append(Character.isLetterOrDigit(c) ? c : ' ');
        }
        return sb.toString().trim().replaceAll("\\s+", " ");
    }

    private static Set<String> words(String s) {
        Set<String> out = new HashSet<>();
        for (String w : normalize(s).split(" ")) {
            // Single-character tokens are dropped, including the empty token that an empty string
            // splits into.
            if (w.length() >= 2 && !STOP_WORDS.contains(w)) out.add(w);
        }
        return out;
    }
}

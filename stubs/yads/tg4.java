package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class tg4 {
    public static Object a(c3 source) { return null; }
    public static Object a(v84 source) { return null; }
}

package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class bl1 {
    public static Object a(bl1 b, hl1 h, wz1 w, tk1 t, yt y, Object input) { return null; }
    public static Object a(bl1 owner, hl1 first, long value) { return null; }
    public static java.util.List b(java.util.List list) { return list; }
}

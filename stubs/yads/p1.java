package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class p1 {
    public static Object a(android.content.Context context, i4 i, ge4 g, d9 d, q1 q, e12 input) { return null; }
}

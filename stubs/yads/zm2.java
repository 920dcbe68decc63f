package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class zm2 {
    public static Object a(zm2 owner, m72 m, d9 d, yd3 y) { return null; }
    public static Object b(zm2 owner, m72 m, d9 d, yd3 y) { return null; }
    public static Object c(zm2 owner, m72 m, d9 d, yd3 y) { return null; }
}

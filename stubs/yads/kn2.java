package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class kn2 {
    public static Object a(kn2 source) { return null; }
    public static Object b(kn2 source) { return null; }
    public static Object c(kn2 source) { return null; }
    public static Object d(kn2 source) { return null; }
    public static Object e(kn2 source) { return null; }
    public static Object f(kn2 source) { return null; }
    public static Object g(kn2 source) { return null; }
    public static Object h(kn2 source) { return null; }
    public static Object i(kn2 source) { return null; }
}

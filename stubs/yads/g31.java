package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class g31 {
    public static boolean a(long value) { return false; }
    public static boolean b(Long value) { return false; }
    public static boolean c(Long value) { return false; }
    public static boolean d(Long value) { return false; }
    public static boolean e(Long value) { return false; }
    public static boolean f(Long value) { return false; }
    public static Object a(Object value) { return null; }
}

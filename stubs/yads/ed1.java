package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class ed1 {
    public static boolean a(double value) { return false; }
    public static boolean a(long value) { return false; }
    public static boolean b(long value) { return false; }
    public static Object a(Object value) { return null; }
    public static Object b(Object value) { return null; }
    public static Object c(Object value) { return null; }
    public static Object d(Object value) { return null; }
    public static Object e(Object value) { return null; }
    public static Object f(Object value) { return null; }
}

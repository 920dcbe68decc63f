package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class el0 {
    public static Object a(Class type, nc0 value) { return null; }
    public static Object b(Class type, nc0 value) { return null; }
    public static Object c(Class type, nc0 value) { return null; }
    public Object a(nc0 value) { return null; }
}

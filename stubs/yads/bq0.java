package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class bq0 {
    public static Object d(bq0 source) { return null; }
    public static Object b(bq0 source) { return null; }
    public static Object c(bq0 source) { return null; }
    public static Object a(unnamed.EventSink sink, wz1 first, hq0 value) { return null; }
}

package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class t85 {
    public static Object a(unnamed.Action action, bq0 b, String s, t85 t, yt y, Object input) { return null; }
    public static Object a(unnamed.SdkEnvironment environment, s85 first, xb5 value) { return null; }
}

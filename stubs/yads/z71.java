package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class z71 {
    public static Object a(z71 z, g91 g, yt y, u71 u1, u71 u2, int input) { return null; }
    public static Object a(java.util.List list, kotlin.jvm.functions.Function1 f, wz1 w, z71 z, yt y, Object input) { return null; }
    public static Object a(z71 z, java.util.ArrayList list, g91 g, bq0 b, wz1 w, int input) { return null; }
    public static Object a(u71 u, wz1 w, g91 g, z71 z, yt y, Object input) { return null; }
    public static Object a(z71 z, g91 g, sz1 s1, wz1 w, sz1 s2, Object input) { return null; }
    public static Object a(g91 g, sz1 s, wz1 w, Object input) { return null; }
    public static Object b(g91 g, sz1 s, wz1 w, Object input) { return null; }
    public static Object c(g91 g, sz1 s, wz1 w, Object input) { return null; }
    public static Object d(g91 g, sz1 s, wz1 w, Object input) { return null; }
}

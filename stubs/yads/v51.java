package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class v51 {
    public static Object a(v51 v, y51 y, wz1 w, sz1 s1, sz1 s2, Object input) { return null; }
}

package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class bm1 {
    public static Object a(bm1 b, hb1 h, qf1 q, android.util.DisplayMetrics metrics, wz1 w, java.util.List input) { return null; }
    public static Object a(bm1 b, hb1 h, lb1 l, wz1 w, bq0 q, Object input) { return null; }
}

package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class tx0 {
    public static Object a(tx0 t, android.view.View view, bq0 b, nx0 n, wz1 w, ar1 input) { return null; }
    public static Object a(tx0 owner, android.view.View view, double value) { return null; }
}

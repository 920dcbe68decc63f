package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class n61 {
    public static Object a(a71 transformer, android.graphics.drawable.Drawable drawable) { return null; }
    public static Object a(a71 transformer, android.graphics.Bitmap bitmap) { return null; }
    public static Object a(a71 a, n61 n, yt y, h61 h, wz1 w, wj2 input) { return null; }
    public static Object a(n61 n, a71 a, yt y, h61 h, tv1 t, android.net.Uri input) { return null; }
    public static Object a(n61 owner, a71 first, y61 value) { return null; }
}

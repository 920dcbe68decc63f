package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class kx0 {
    public static Object a(kx0 k, android.view.View view, yt y, android.graphics.drawable.Drawable drawable, java.util.List list, Object input) { return null; }
}

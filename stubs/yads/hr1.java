package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class hr1 {
    public static boolean a(hr1 owner, yt y, android.view.View view, hq0 event) { return false; }
    public static boolean b(hr1 owner, yt y, android.view.View view, hq0 event) { return false; }
}

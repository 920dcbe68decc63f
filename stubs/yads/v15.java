package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class v15 {
    public static Object a(android.widget.TextView view, sz1 s1, sz1 s2, sz1 s3, wz1 w, org.json.JSONObject input) { return null; }
}

// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class z23 {
    public static Object a(android.content.Context context, String first, String second) { return null; }
}

// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class x71 {
    public static Object a(x71 owner, kotlin.jvm.functions.Function1 callback, android.text.Editable text) { return null; }
}

// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class iu0 {
    public static Object a(bq0 first, kotlin.jvm.functions.Function1 callback, xb5 value) { return null; }
}

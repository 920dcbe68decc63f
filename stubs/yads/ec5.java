// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class ec5 {
    public static Object a(ec5 owner, kotlin.jvm.functions.Function1 callback, xb5 value) { return null; }
}

// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class cl1 {
    public static Object a(p05 source, q41 value) { return null; }
    public static Object b(p05 source, q41 value) { return null; }
}

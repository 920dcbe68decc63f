// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class ha0 {
    public static Object a(ha0 owner, d9 first, i4 second) { return null; }
}

// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class be5 {
    public static Object a(be5 owner, rd5 first, sa4 value) { return null; }
}

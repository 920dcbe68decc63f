// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class ic5 {
    public static Object a(ic5 owner, String first, xb5 value) { return null; }
}

// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class zg1 {
    public static Object a(wz1 first, String second, xg1 value) { return null; }
}

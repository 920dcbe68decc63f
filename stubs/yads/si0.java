// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class si0 {
    public static void a(oe time, float volume, qe listener) {}
    public static void a(qe listener, y52 value) {}
}

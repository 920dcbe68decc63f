// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class hd3 {
    public static Object a(m72 listener, hd3 owner, zf3 error) { return null; }
}

// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class ln2 {
    public static Object a(ln2 config) { return null; }
    public static Object b(ln2 config) { return null; }
    public static Object c(ln2 config) { return null; }
    public static Object d(ln2 config) { return null; }
    public static Object e(ln2 config) { return null; }
    public static Object f(ln2 config) { return null; }
    public static Object g(ln2 config) { return null; }
    public static Object h(ln2 config) { return null; }
    public static Object i(ln2 config) { return null; }
    public static Object j(ln2 config) { return null; }
    public static Object a(ln2 config, unnamed.SdkEnvironment environment, tq2 value) { return null; }
}

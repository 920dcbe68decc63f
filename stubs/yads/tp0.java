package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class tp0 {
    public static Object m(tp0 source) { return null; }
    public static Object v(tp0 source) { return null; }
    public static Object D(tp0 source) { return null; }
    public static Object X(tp0 source) { return null; }
    public static Object A(tp0 source) { return null; }
    public static Object t(tp0 source) { return null; }
    public static Object y(tp0 source) { return null; }
    public static Object C(tp0 source) { return null; }
    public static Object g(tp0 source) { return null; }
    public static Object N(tp0 source) { return null; }
    public static Object c(tp0 source) { return null; }
    public static Object T(tp0 source) { return null; }
    public static Object R(tp0 source) { return null; }
    public static Object I(tp0 source) { return null; }
    public static Object b(tp0 source) { return null; }
    public static Object L(tp0 source) { return null; }
    public static Object d(tp0 source) { return null; }
    public static Object O(tp0 source) { return null; }
    public static Object a() { return null; }
    public static Object b() { return null; }
    public static Object i() { return null; }
}

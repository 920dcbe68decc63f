package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class yi1 {
    public static Object a(yi1 owner, ej1 first, wz1 second, c31 third, Object argument) { return null; }
    public static Object b(yi1 owner, ej1 first, wz1 second, c31 third, Object argument) { return null; }
    public static Object c(yi1 owner, ej1 first, wz1 second, c31 third, Object argument) { return null; }
    public static Object d(yi1 owner, ej1 first, wz1 second, c31 third, Object argument) { return null; }
    public static Object e(yi1 owner, ej1 first, wz1 second, c31 third, Object argument) { return null; }
    public static Object f(yi1 owner, ej1 first, wz1 second, c31 third, Object argument) { return null; }
}

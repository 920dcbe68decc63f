package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class x94 {
    public static void a(x94 task) {}
    public static void b(x94 task) {}
    public static void c(x94 task) {}
}

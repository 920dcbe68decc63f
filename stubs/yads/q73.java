package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class q73 {
    public static int a(c73 value) { return 0; }
    public static int b(c73 value) { return 0; }
}

package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class ec5 {
    public static void a(java.util.List list, java.util.ArrayList arrayList, ec5 source, kotlin.jvm.functions.Function1 callback) { }
    public static Object a(ec5 owner, kotlin.jvm.functions.Function1 callback, xb5 value) { return null; }
}

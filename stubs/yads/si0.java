// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class si0 {
    public static void a(oe time, String name, long first, long second, qe listener) {}
    public static void b(oe time, String name, long first, long second, qe listener) {}
    public static void a(oe time, h62 format, ei0 evaluation, qe listener) {}
    public static void b(oe time, h62 format, ei0 evaluation, qe listener) {}
    public static void a(oe time, z13 info, b93 data, qe listener) {}
    public static void b(oe time, z13 info, b93 data, qe listener) {}
    public static void c(oe time, z13 info, b93 data, qe listener) {}
    public static void a(oe time, b93 data, qe listener) {}
    public static void b(oe time, b93 data, qe listener) {}
    public static void a(oe time, float volume, qe listener) {}
    public static void a(qe listener, y52 value) {}
}

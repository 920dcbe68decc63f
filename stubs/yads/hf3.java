// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class hf3 {
    public static void a(hf3 owner, hh0 item, android.view.View view) {}
    public static void b(hf3 owner, hh0 item, android.view.View view) {}
}

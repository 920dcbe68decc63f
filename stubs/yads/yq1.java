// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class yq1 extends android.view.View {
    public yq1(android.content.Context context) { super(context); }
}

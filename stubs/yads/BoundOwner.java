// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class BoundOwner {
    public static Object applyWithOwner(BoundOwner owner, BoundHandler handler, BoundSource source, BoundTarget target, BoundContext context, Object arg) { return null; }
    public static Object applyWithTarget(BoundTarget target, BoundContext context, BoundOwner owner, BoundHandler handler, BoundSource source, Object arg) { return null; }
}

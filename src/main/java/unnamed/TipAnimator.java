package unnamed;

/** The tips' pop-in animation settings; ClickHandler runs the animation itself. */
public final class TipAnimator {
}

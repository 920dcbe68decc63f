package unnamed;

/**
 * A merged holder: kind 27 holds a side sheet behaviour for DispatchRunnable2 case 27; data holds
 * the RecyclerView.ViewHolder whose item DrawableAnimationUpdater redraws.
 */
public final class ViewHolderContainer {
    public final int kind;
    public final Object owner;
    public Object data;

    public ViewHolderContainer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

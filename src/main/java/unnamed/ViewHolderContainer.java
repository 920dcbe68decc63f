package unnamed;

/** A merged holder: kind 27 holds a side sheet behaviour for DispatchRunnable2 case 27. */
public final class ViewHolderContainer {
    public final int kind;
    public final Object owner;

    public ViewHolderContainer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

package unnamed;

/**
 * The collector that CollectorWrapper puts between its upstream and the downstream collector.
 */
public final class ls implements cz {
    public final CollectorWrapper owner;
    public final Action last;
    public final cz downstream;

    public ls(CollectorWrapper owner, Action last, cz downstream) {
        this.owner = owner;
        this.last = last;
        this.downstream = downstream;
    }
}

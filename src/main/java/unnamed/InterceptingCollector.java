/*
 * Holds its owner, the last Action and the downstream collector in final fields. FlowCollector
 * declares no methods, so nothing here acts on them.
 */
package unnamed;

/**
 * The collector that CollectorWrapper puts between its upstream and the downstream collector.
 */
public final class InterceptingCollector implements FlowCollector {
    public final CollectorWrapper owner;
    public final Action last;
    public final FlowCollector downstream;

    public InterceptingCollector(CollectorWrapper owner, Action last, FlowCollector downstream) {
        this.owner = owner;
        this.last = last;
        this.downstream = downstream;
    }
}

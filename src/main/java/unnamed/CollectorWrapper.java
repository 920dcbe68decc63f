/*
 * A Flow whose collect sends the upstream values through an InterceptingCollector. That collector
 * is built from this wrapper (which carries mapper), a holder that starts at NullMarker.NO_VALUE,
 * and the downstream collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class CollectorWrapper implements Flow {
    public final Flow upstream;
    public final Function1 mapper;

    public CollectorWrapper(Flow upstream, Function1 mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Action hasValue = new Action();
        hasValue.value = NullMarker.NO_VALUE;
        InterceptingCollector interceptor = new InterceptingCollector(this, hasValue, collector);
        Object a = this.upstream.collect(interceptor, continuation);
        // A suspended upstream collection is returned as is, so the coroutine can resume later.
        // Otherwise collect finishes with Unit.
        if (a == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return a;
        }
        return Unit.INSTANCE;
    }
}

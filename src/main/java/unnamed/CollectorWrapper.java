package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectorWrapper implements bz {
    public final bz upstream;
    public final u10 mapper;

    public CollectorWrapper(bz bz, u10 mapper) {
        this.upstream = bz;
        this.mapper = mapper;
    }

    @Override
    public final Object a(cz cz, Continuation continuation) {
        Action hasValue = new Action();
        hasValue.c = NullMarker.e;
        ls interceptor = new ls(this, hasValue, cz);
        Object a = this.upstream.a(interceptor, continuation);
        if (a == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return a;
        }
        return Unit.INSTANCE;
    }
}

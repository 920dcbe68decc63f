/*
 * A ChannelFlow whose producer is a suspending block called with the producer scope. collectTo
 * hands the scope and continuation straight to the block. create builds a new instance around the
 * same block whenever the flow needs a different context, capacity or overflow policy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public class BlockContinuation extends ChannelFlow {
    public final SuspendFunction block;

    public BlockContinuation(Function2 block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // The cast requires that the given Function2 also be a SuspendFunction; otherwise
        // construction throws ClassCastException.
        this.block = (SuspendFunction) block;
    }

    @Override
    public Object collectTo(ProducerScope scope, Continuation continuation) {
        Object result = ((Function2) this.block).invoke(scope, continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends. Any other return value of the
        // block is discarded and replaced with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    protected ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new BlockContinuation((Function2) this.block, context, capacity, onBufferOverflow);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}

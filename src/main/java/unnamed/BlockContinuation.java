package unnamed;

public class BlockContinuation extends ChannelFlow {
    public final SuspendFunction block;

    public BlockContinuation(Function2 block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // The block must also be a SuspendFunction, or the cast throws ClassCastException.
        this.block = (SuspendFunction) block;
    }

    @Override
    public Object collectTo(ProducerScope scope, Continuation continuation) {
        Object result = ((Function2) this.block).invoke(scope, continuation);
        // The suspension marker is passed up so the caller suspends. Any finished result becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}

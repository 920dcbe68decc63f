package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a CTV load that gave an error. */
public final class InternalFailureResult<T> extends InternalResult<T> {
    public InternalFailureResult(T value) {
        super(value);
    }
}

package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a CTV load that delivered an ad. */
public final class InternalSuccessResult<T> extends InternalResult<T> {
    public InternalSuccessResult(T value) {
        super(value);
    }
}

package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the outcome of a CTV load, an ad or an error. */
public abstract sealed class InternalResult<T> permits InternalSuccessResult, InternalFailureResult {
    public final T value;

    InternalResult(T value) {
        this.value = value;
    }
}

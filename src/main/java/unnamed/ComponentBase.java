package unnamed;

/**
 * A job (kotlinx.coroutines' Job) as ListHead sees it: JobNode carries what it uses, so it
 * declares nothing.
 */
public interface ComponentBase {
}

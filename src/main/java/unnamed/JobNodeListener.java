package unnamed;

/**
 * The scope a producer coroutine runs its block in (kotlinx.coroutines' ProducerScope); ChildJobNode
 * is one. Nothing here calls a member of its own.
 */
public interface JobNodeListener {
}

package unnamed;

/**
 * What a JobNode holds as its link to its parent.
 */
public interface Handle {
}

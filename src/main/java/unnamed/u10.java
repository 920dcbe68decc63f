package unnamed;

/**
 * A function of one argument.
 */
public interface u10 {
    Object invoke(Object argument);
}

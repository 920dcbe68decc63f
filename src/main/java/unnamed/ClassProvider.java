package unnamed;

/**
 * Adds one accessor returning a Class to the Base contract.
 */
public interface ClassProvider extends Base {

    Class getTargetClass();

}

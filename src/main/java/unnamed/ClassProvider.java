package unnamed;

import kotlin.reflect.KDeclarationContainer;

/**
 * Adds one accessor returning a Class to the KDeclarationContainer contract.
 */
public interface ClassProvider extends KDeclarationContainer {

    Class getTargetClass();

}

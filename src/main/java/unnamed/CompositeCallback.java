/*
 * Joins PrimaryCallback and SecondaryCallback into one type and adds no methods.
 */
package unnamed;

public interface CompositeCallback extends PrimaryCallback, SecondaryCallback {

}

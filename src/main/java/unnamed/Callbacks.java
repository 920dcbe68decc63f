/*
 * Marker interface; it adds no members to ComponentBase.
 */
package unnamed;

public interface Callbacks extends ComponentBase {}

/*
 * A two-call contract: acquire hands out an instance and release offers one back.
 */
package unnamed;

/**
 * release reports through its boolean whether the pool took the instance back.
 */
public interface Pool {

   Object acquire();

   boolean release(Object instance);
}

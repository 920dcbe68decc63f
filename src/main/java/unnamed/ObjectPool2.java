package unnamed;

/**
 * release reports through its boolean whether the pool took the instance back.
 */
public interface ObjectPool2 {

   Object acquire();

   boolean release(Object instance);
}

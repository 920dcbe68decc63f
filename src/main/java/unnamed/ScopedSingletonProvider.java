/*
 * Wraps a provider so its first result is stored and returned by later calls, using volatile
 * fields and double-checked locking.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedSingletonProvider implements Provider {
   public static final Object UNINITIALIZED = new Object();
   public volatile Provider delegate;
   public volatile Object instance;

   public static Provider ofProvider(Provider delegate) {
      // A provider that is already scoped is returned as is, so wrapping twice adds no second
      // cache layer.
      if (delegate instanceof ScopedSingletonProvider) {
         return delegate;
      }

      ScopedSingletonProvider provider = new ScopedSingletonProvider();
      provider.instance = UNINITIALIZED;
      provider.delegate = delegate;
      return provider;
   }

   @Override
   public final Object get() {
      Object result = this.instance;
      if (result == UNINITIALIZED) {
         Object created;
         synchronized(this) {
            created = this.instance;
            if (created == UNINITIALIZED) {
               created = this.delegate.get();
               Object current = this.instance;
               // A recursive call on the same thread can set instance while delegate.get runs; a
               // different object then throws, while the same object is accepted.
               if (current != UNINITIALIZED && current != created) {
                  StringBuilder message = new StringBuilder();
                  message.append("Scoped provider was invoked recursively returning different results: ");
                  message.append(current);
                  message.append(" & ");
                  message.append(created);
                  message.append(". This is likely due to a circular dependency.");
                  throw new IllegalStateException(message.toString());
               }

               this.instance = created;
               // The delegate is dropped once its value is stored, since later calls never reach
               // it; a null result is cached too, because null differs from UNINITIALIZED.
               this.delegate = null;
            }
         }

         return created;
      } else {
         return result;
      }
   }
}

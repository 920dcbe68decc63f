package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CastToSubtypeFilter extends Lambda implements Function1 {
   public static final CastToSubtypeFilter INSTANCE = new CastToSubtypeFilter(1);

   public CastToSubtypeFilter(int arity) {
      super(arity);
   }

   /**
    * A null value or an element that is no dispatcher yields null rather than throwing. Only an
    * input that is not a context element throws ClassCastException.
    */
   @Override   public final Object invoke(Object value) {
      CoroutineContext.Element element = (CoroutineContext.Element)value;
      return element instanceof CoroutineDispatcher ? element : null;
   }
}

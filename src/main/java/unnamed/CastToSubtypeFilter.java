package unnamed;

public final class CastToSubtypeFilter extends FunctionBase implements Function1 {
   public static final CastToSubtypeFilter INSTANCE = new CastToSubtypeFilter(1);

   public CastToSubtypeFilter(int arity) {
      super(arity);
   }

   /**
    * A null value or a non-subtype event yields null rather than throwing. Only an input that is
    * not an ApiEvent throws ClassCastException.
    */
   @Override   public final Object invoke(Object value) {
      ApiEvent event = (ApiEvent)value;
      return event instanceof ApiEventSubtype ? (ApiEventSubtype)event : null;
   }
}

package unnamed;

public interface ApiCall {
   Class getResponseClass();

   void release();

   void cancel();

   /**
    * The outcome is delivered through the callback, not returned from this method.
    */
   void load(RequestContext context, ResponseCallback callback);

   int getStatusCode();
}

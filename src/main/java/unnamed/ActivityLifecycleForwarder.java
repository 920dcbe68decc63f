/*
 * Forwards each activity lifecycle event, together with its activity, to the wrapped target: kind
 * 0 calls target.a and any other kind calls target.b.
 */
package unnamed;

import android.app.Activity;

import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityEvent;
import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityLifecycleListener;

public final class ActivityLifecycleForwarder implements ActivityLifecycleListener {
   public final int kind;
   public final io.appmetrica.analytics.impl.wl target;

   /**
    * The kind is final, so one forwarder always reaches the same target method for every event.
    */
   public ActivityLifecycleForwarder(io.appmetrica.analytics.impl.wl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override   public final void onEvent(Activity activity, ActivityEvent event) {
      switch(this.kind) {
         case 0:
            this.target.a(activity, event);
            break;
         default:
            this.target.b(activity, event);
      }

   }
}

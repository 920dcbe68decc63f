/*
 * Routes each r13 invoke call to one of three static yads.si0 methods, chosen by the kind fixed at
 * construction, passing along the owner, state and callback captured here together with the
 * incoming value.
 */
package unnamed;

import yads.b93;
import yads.r13;
import yads.z13;

public final class ActionDispatcher implements r13 {
   public final int kind;
   public final yads.oe owner;
   public final z13 state;
   public final b93 callback;

   public ActionDispatcher(yads.oe owner, z13 state, b93 callback, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.state = state;
      this.callback = callback;
   }

   /**
    * The value is cast to yads.qe, so any other type throws ClassCastException. Kind 0 goes to c,
    * kind 1 to a, and any other kind to b, always with the same argument order.
    */
   @Override   public final void invoke(Object value) {
      switch(this.kind) {
         case 0: {
            b93 callback = this.callback;
            yads.qe event = (yads.qe)value;
            yads.si0.c(this.owner, this.state, callback, event);
            break;
         }
         case 1: {
            b93 callback = this.callback;
            yads.qe event = (yads.qe)value;
            yads.si0.a(this.owner, this.state, callback, event);
            break;
         }
         default: {
            b93 callback = this.callback;
            yads.qe event = (yads.qe)value;
            yads.si0.b(this.owner, this.state, callback, event);
         }
      }

   }
}

/*
 * An r13 whose invoke forwards the captured owner, listener and sink, with the argument cast to
 * yads.qe, to a static yads.si0 method. Selector 0 calls b and every other selector calls a. The
 * fields are final, so each instance always takes the same branch.
 */
package unnamed;

import yads.h62;
import yads.r13;

public final class ActionConsumer implements r13 {
   public final int selector;
   public final yads.oe owner;
   public final h62 listener;
   public final yads.ei0 sink;

   public ActionConsumer(yads.oe owner, h62 listener, yads.ei0 sink, int selector) {
      this.selector = selector;
      this.owner = owner;
      this.listener = listener;
      this.sink = sink;
   }

   @Override
   public final void invoke(Object o) {
      switch (selector) {
         case 0: {
            yads.ei0 sink = this.sink;
            yads.qe target = (yads.qe) o;
            yads.si0.b(owner, listener, sink, target);
            return;
         }
         default: {
            yads.ei0 sink = this.sink;
            yads.qe target = (yads.qe) o;
            yads.si0.a(owner, listener, sink, target);
            return;
         }
      }
   }
}

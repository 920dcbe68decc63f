/*
 * Routes one Function1 call to a static yads.z71 method picked by kind, passing owner, source,
 * target and the value, and returns that method's result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import yads.sz1;
import yads.wz1;

public final class InvocationDispatcher implements Function1 {
   public final int kind;
   public final yads.g91 owner;
   public final sz1 source;
   public final wz1 target;

   public InvocationDispatcher(yads.g91 owner, sz1 source, wz1 target, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.source = source;
      this.target = target;
   }

   @Override   public final Object invoke(Object value) {
      Object result;
      // Kind 0 calls b, kind 1 calls a, kind 2 calls d, and any other kind calls c.
      switch(this.kind) {
         case 0: {
            result = yads.z71.b(this.owner, source, target, value);
            break;
         }
         case 1: {
            result = yads.z71.a(this.owner, source, target, value);
            break;
         }
         case 2: {
            result = yads.z71.d(this.owner, source, target, value);
            break;
         }
         default: {
            result = yads.z71.c(this.owner, source, target, value);
         }
      }

      return result;
   }
}

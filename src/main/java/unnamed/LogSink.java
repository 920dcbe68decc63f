/*
 * Writes each message through the qj3 logger under a fixed tag; kind 0 uses qj3.a and any other
 * kind qj3.b, fixed per instance.
 */
package unnamed;

import yads.qj3;
import yads.wj3;

public final class LogSink implements wj3 {
   public final int kind;
   public final qj3 logger;
   public final String tag;

   public LogSink(qj3 logger, String tag, int kind) {
      this.kind = kind;
      this.logger = logger;
      this.tag = tag;
   }

   @Override   public final void a(String message) {
      switch(this.kind) {
         case 0:
            qj3.a(this.logger, this.tag, message);
            break;
         default:
            qj3.b(this.logger, this.tag, message);
      }

   }
}

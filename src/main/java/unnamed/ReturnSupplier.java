/*
 * Zero-argument function that forwards to one of twenty-five static yads methods chosen by kind.
 * It casts the stored target to the type that method expects and returns its result; kinds 0 to 23
 * each have their own call, and any other kind goes to zh3.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.app.Application;

import com.yandex.mobile.ads.feed.FeedAdAdapter;

import yads.ni2;
import yads.nx2;
import yads.pn2;
import yads.qn2;
import yads.r12;
import yads.rl5;
import yads.tg4;
import yads.un2;
import yads.v84;
import yads.wn2;
import yads.y12;
import yads.y23;
import yads.ym2;
import yads.za3;
import yads.zh3;

public final class ReturnSupplier implements Function0 {
   public final int kind;
   /**
    * Untyped so one class can carry every kind's argument; its runtime type must match the kind's
    * cast.
    */
   public final Object target;

   public ReturnSupplier(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * A target that does not match the chosen kind's cast throws ClassCastException. Kind 1 needs a
    * target that is both ComponentSource and ComponentHolder, kind 11 passes null before the
    * target, and kinds 12 and 13 call tg4.a overloads taking yads.c3 and v84.
    */
   @Override   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return yads.nh.a((yads.nh)this.target);
         case 1:
            return ni2.a((ComponentHolder)(ComponentSource)this.target);
         case 2:
            return nx2.a((nx2)this.target);
         case 3:
            return yads.o40.a((yads.o40)this.target);
         case 4:
            return yads.om.a((yads.om)this.target);
         case 5:
            return yads.pi0.a((yads.pi0)this.target);
         case 6:
            return pn2.a((pn2)this.target);
         case 7:
            return qn2.a((qn2)this.target);
         case 8:
            return r12.a((FeedAdAdapter)this.target);
         case 9:
            return rl5.a((rl5)this.target);
         case 10:
            return yads.t1.a((Application)this.target);
         case 11:
            return yads.t61.a(null, (yads.t61)this.target);
         case 12:
            return tg4.a((yads.c3)this.target);
         case 13:
            return tg4.a((v84)this.target);
         case 14:
            return yads.ud1.a((yads.ud1)this.target);
         case 15:
            return un2.a((un2)this.target);
         case 16:
            return yads.vc0.a((yads.vc0)this.target);
         case 17:
            return yads.vp0.a((yads.vp0)this.target);
         case 18:
            return wn2.a((wn2)this.target);
         case 19:
            return yads.xg0.a((yads.xg0)this.target);
         case 20:
            return y12.a((y12)this.target);
         case 21:
            return y23.a((y23)this.target);
         case 22:
            return ym2.a((ym2)this.target);
         case 23:
            return za3.a((za3)this.target);
         default:
            return zh3.a((zh3)this.target);
      }
   }
}

/*
 * Wraps two captured objects and a selector as one kotlin Function1. invoke switches on the
 * selector, casts first, second and the argument to the types that branch expects, calls a static
 * helper and returns its result. Selectors 0 to 25 each have their own branch, and any other value
 * takes the default. Case 0 instead detaches an OkHttp cache editor and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.cache.DiskLruCache;

import yads.be5;
import yads.bf1;
import yads.ec5;
import yads.f23;
import yads.gc5;
import yads.hd3;
import yads.hl1;
import yads.ic5;
import yads.kw2;
import yads.ln2;
import yads.m72;
import yads.qw2;
import yads.rd5;
import yads.s85;
import yads.sa4;
import yads.t85;
import yads.tq2;
import yads.wj2;
import yads.wz1;
import yads.xb5;
import yads.z23;
import yads.zb5;
import yads.zf3;

public final class CallbackDispatcher implements Function1 {
    public final int selector;
    public final Object first;
    public final Object second;

    /**
     * If the selector does not match the captured or passed types, the cast throws
     * ClassCastException before the helper runs.
     */
    @Override public final Object invoke(Object arg) {
        switch (selector) {
            case 0:
                // OkHttp's failed-sink handler: detach the editor under the cache's lock.
                synchronized ((DiskLruCache) first) { ((DiskLruCache.Editor) second).detach$okhttp(); }
                // Function1 must return a value, so this branch returns Unit.INSTANCE even though
                // it has no result.
                return Unit.INSTANCE;
            case 1:
                return com.quarilin.ads.mediation.appopenad.b.a((m72) first,
                        (com.quarilin.ads.mediation.appopenad.b) second, (zf3) arg);
            case 2:
                return be5.a((be5) first, (rd5) second, (sa4) arg);
            case 3:
                return bf1.a((Function1) first, (f23) second, (wj2) arg);
            case 4:
                // A null Long argument throws NullPointerException when it is unboxed. The same
                // holds for the Long in case 19 and the Double in case 21.
                return yads.bl1.a((yads.bl1) first, (hl1) second, ((Long) arg).longValue());
            case 5:
                return yads.bq0.a((EventSink) first, (wz1) second, (yads.hq0) arg);
            case 6:
                return com.quarilin.ads.mediation.interstitial.c.a((m72) first,
                        (com.quarilin.ads.mediation.interstitial.c) second, (zf3) arg);
            case 7:
                return yads.cx.a((yads.fx) first, (yads.cx) second, (Throwable) arg);
            case 8:
                return yads.da1.a((yads.da1) first, (yads.nx0) second, (String) arg);
            case 9:
                return ec5.a((ec5) first, (Function1) second, (xb5) arg);
            case 10:
                return hd3.a((m72) first, (hd3) second, (zf3) arg);
            case 11:
                // This is the only case that passes second without a cast, and first must be an
                // Integer.
                return yads.hu0.a((Integer) first, second, (List) arg);
            case 12:
                return yads.hx.a((yads.lx) first, (yads.hx) second, (Throwable) arg);
            case 13:
                return ic5.a((ic5) first, (String) second, (xb5) arg);
            case 14:
                return yads.iu0.a((yads.bq0) first, (Function1) second, (xb5) arg);
            case 15:
                return ln2.a((ln2) first, (SdkEnvironment) second, (tq2) arg);
            case 16:
                return yads.n61.a((yads.n61) first, (yads.a71) second, (yads.y61) arg);
            case 17:
                return yads.pw.a((yads.sw) first, (yads.pw) second, (Throwable) arg);
            case 18:
                return qw2.a((qw2) first, (kw2) second, (Throwable) arg);
            case 19:
                return yads.s01.a((yads.mr1) first, (DisplayMetrics) second, ((Long) arg).longValue());
            case 20:
                return t85.a((SdkEnvironment) first, (s85) second, (xb5) arg);
            case 21:
                return yads.tx0.a((yads.tx0) first, (View) second, ((Double) arg).doubleValue());
            case 22:
                return yads.x71.a((yads.x71) first, (Function1) second, (Editable) arg);
            case 23:
                return yads.xq.b((yads.ux0) first, (yads.yt) second, (View) arg);
            case 24:
                // first is a Context, while second and the argument are both Strings.
                return z23.a((Context) first, (String) second, (String) arg);
            case 25:
                return zb5.a((zb5) first, (gc5) second, (String) arg);
            default:
                // The default catches every selector above 25 or below 0.
                return yads.zg1.a((wz1) first, (String) second, (yads.xg1) arg);
        }
    }
    /**
     * first and second are stored as given and cast only when invoke runs, so a wrong type shows
     * up at call time, not at construction.
     */
    public CallbackDispatcher(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }
}

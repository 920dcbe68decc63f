/*
 * Function object that stores up to five captured objects and a kind, and on invoke passes them
 * with the input to one static call chosen by that kind. Each kind casts the fields and the input
 * to fixed types in a fixed argument order. The constructor used must therefore put objects of the
 * right types in the fields that kind reads, or invoke fails with ClassCastException. Field names
 * only label storage slots, and several constructors take them in an order different from their
 * names.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import yads.e12;
import yads.ge4;
import yads.hl1;
import yads.sz1;
import yads.t85;
import yads.tv1;
import yads.v15;
import yads.wj2;
import yads.wz1;

public final class SwitchFunction implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object third;
    public final Object fourth;

    /**
     * Parameters run first, second, fourth, fifth, third, and the third slot is typed wz1.
     */
    public SwitchFunction(Object first, Object second, Object fourth, Object fifth, wz1 third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * Fixes kind 11 and fills every slot with exactly the type case 11 casts it to.
     */
    public SwitchFunction(final yads.u71 first, final wz1 third, final yads.g91 second, final yads.z71 fourth, final yads.yt fifth) {
        this.kind = 11;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes kind 5, matching the types case 5 reads.
     */
    public SwitchFunction(final yads.a71 first, final yads.n61 second, final yads.yt fifth, final yads.h61 fourth, final wz1 third) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * second must be a View and fifth a yt; the other slots are untyped.
     */
    public SwitchFunction(Object first, View second, yads.yt fifth, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Plain positional form: each parameter fills the slot with the same name.
     */
    public SwitchFunction(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Parameters run first, second, fourth, third, fifth, with first an xp1, second a TextView and
     * third a wz1.
     */
    public SwitchFunction(yads.xp1 first, TextView second, Object fourth, wz1 third, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Kinds 14 and 12 unbox the input as an Integer, and a null input there throws
     * NullPointerException. Kinds 9, 8, 6, 5, 4 and 2 cast the input to a fixed type, and the rest
     * pass it on as given.
     */
    @Override
    public final Object invoke(final Object input) {
        switch (this.kind) {
            case 14:
                return yads.z71.a((yads.z71)this.first, (yads.g91)this.second, (yads.yt)this.fifth, (yads.u71)this.third, (yads.u71)this.fourth, ((Integer)input).intValue());
            // Kind 13 is the only case that reads first as a List and second as a Function1.
            case 13:
                return yads.z71.a((List)this.first, (Function1)this.second, (wz1)this.third, (yads.z71)this.fourth, (yads.yt)this.fifth, input);
            case 12:
                return yads.z71.a((yads.z71)this.first, (ArrayList)this.second, (yads.g91)this.fourth, (yads.bq0)this.fifth, (wz1)this.third, ((Integer)input).intValue());
            case 11:
                return yads.z71.a((yads.u71)this.first, (wz1)this.third, (yads.g91)this.second, (yads.z71)this.fourth, (yads.yt)this.fifth, input);
            case 10:
                return yads.v51.a((yads.v51)this.first, (yads.y51)this.second, (wz1)this.third, (sz1)this.fourth, (sz1)this.fifth, input);
            case 9:
                return v15.a((TextView)this.first, (sz1)this.second, (sz1)this.fourth, (sz1)this.fifth, (wz1)this.third, (JSONObject)input);
            case 8:
                return yads.tx0.a((yads.tx0)this.first, (View)this.second, (yads.bq0)this.fourth, (yads.nx0)this.fifth, (wz1)this.third, (yads.ar1)input);
            case 7:
                return t85.a((Action)this.first, (yads.bq0)this.second, (String)this.third, (t85)this.fourth, (yads.yt)this.fifth, input);
            case 6:
                return yads.p1.a((Context)this.first, (yads.i4)this.second, (ge4)this.third, (yads.d9)this.fourth, (yads.q1)this.fifth, (e12)input);
            case 5:
                return yads.n61.a((yads.a71)this.first, (yads.n61)this.second, (yads.yt)this.fifth, (yads.h61)this.fourth, (wz1)this.third, (wj2)input);
            case 4:
                return yads.n61.a((yads.n61)this.first, (yads.a71)this.second, (yads.yt)this.fifth, (yads.h61)this.third, (tv1)this.fourth, (Uri)input);
            case 3:
                return yads.kx0.a((yads.kx0)this.first, (View)this.second, (yads.yt)this.fifth, (Drawable)this.third, (List)this.fourth, input);
            case 2:
                return yads.bm1.a((yads.bm1)this.first, (yads.hb1)this.second, (yads.qf1)this.fourth, (DisplayMetrics)this.fifth, (wz1)this.third, (List)input);
            case 1:
                return yads.bm1.a((yads.bm1)this.first, (yads.hb1)this.second, (yads.lb1)this.fourth, (wz1)this.third, (yads.bq0)this.fifth, input);
            case 0:
                return yads.bl1.a((yads.bl1)this.first, (hl1)this.second, (wz1)this.third, (yads.tk1)this.fourth, (yads.yt)this.fifth, input);
            // Any kind outside 0 to 14 lands here, for example 15 or -1.
            default:
                return yads.z71.a((yads.z71)this.first, (yads.g91)this.second, (sz1)this.fourth, (wz1)this.third, (sz1)this.fifth, input);
        }
    }
}

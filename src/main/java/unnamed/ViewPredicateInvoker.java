/*
 * Two-argument Kotlin function that casts its arguments to a View and a yads.hq0, then returns the
 * boolean from yads.hr1.a or hr1.b called with the stored hr1 and yt values.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ViewPredicateInvoker implements Function2 {
    public final int kind;
    public final yads.hr1 first;
    public final yads.yt second;

    public ViewPredicateInvoker(yads.hr1 first, yads.yt second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object viewArg, Object eventArg) {
        View view = (View) viewArg;
        yads.hq0 event = (yads.hq0) eventArg;
        boolean result;
        // Kind 0 calls a and any other kind calls b. The result is boxed on return because
        // Function2 yields an Object.
        switch (this.kind) {
            case 0:
                result = yads.hr1.a(this.first, this.second, view, event);
                break;
            default:
                result = yads.hr1.b(this.first, this.second, view, event);
                break;
        }
        return result;
    }
}

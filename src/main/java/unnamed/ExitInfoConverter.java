/*
 * Casts its argument to ApplicationExitInfo and returns what nh.a gives for it.
 */
package unnamed;

import android.app.ApplicationExitInfo;

import kotlin.jvm.functions.Function1;

import yads.nh;

public final class ExitInfoConverter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return nh.a((ApplicationExitInfo) obj);
    }
}

/*
 * Packs a kind number and up to three captured arguments so that one Function0 class can stand in
 * for several deferred calls. invoke() switches on kind and passes the fields, cast to each
 * target's parameter types, to the chosen static method. Kind 0 returns the peer certificate chain
 * for a pinner check, and kind 1 forwards to OkHttp's ConnectPlan. Kinds 2 to 5 forward to helpers
 * on the captured types, and any other kind falls to the default branch.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.connection.ConnectPlan;

import yads.ek2;
import yads.l74;
import yads.qz1;
import yads.wz1;
import yads.xz3;
import yads.yn3;
import yads.zr5;

public final class ArgsInvoker implements Function0 {
    /**
     * Selects the branch in invoke(). The four-argument constructor takes it as given, and the
     * three-argument one always sets it to 5.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameter order differs from the field order: the second parameter is stored in third
     * and the third in second, and case 5 passes them back to xz3.a in this same order.
     */
    public ArgsInvoker(xz3 first, yads.h91 third, List second) {
        this.kind = 5;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public ArgsInvoker(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // CertificatePinner.check's lambda: the peer chain, cleaned when a cleaner is set.
                CertificateChainCleaner cleaner = ((CertificatePinner) this.first).getCertificateChainCleaner$okhttp();
                try {
                    return cleaner == null ? (List) this.second : cleaner.clean((List) this.second, (String) this.third);
                } catch (IOException e) {
                    // Function0.invoke declares no checked exceptions, so an IOException from
                    // clean is rethrown unchecked.
                    throw new UncheckedIOException(e);
                }
            }
            case 1:
                return ConnectPlan.a((CertificatePinner) this.first, (Handshake) this.second, (Address) this.third);
            case 2:
                return yads.ha0.a((yads.ha0) this.first, (yads.d9) this.second, (yads.i4) this.third);
            case 3:
                return qz1.a((Function1) this.first, (qz1) this.second, (wz1) this.third);
            case 4:
                return yads.rg.a((zr5) this.first, (yads.rg) this.second, (String) this.third);
            case 5:
                return xz3.a((xz3) this.first, (yads.h91) this.third, (List) this.second);
            default:
                return yn3.a((l74) this.first, (ek2) this.second, (yn3) this.third);
        }
    }
}

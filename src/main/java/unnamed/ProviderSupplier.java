/*
 * Returns the result of one no-argument static method, chosen by id, each time invoke runs. The
 * class holds no state besides the id, so every invoke calls the method again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import yads.tp0;
import yads.tt5;
import yads.u44;
import yads.u64;
import yads.u75;
import yads.ud0;
import yads.uf3;
import yads.un4;
import yads.v54;
import yads.we0;
import yads.we3;
import yads.wf0;

public final class ProviderSupplier implements Function0 {
    public final int id;

    public ProviderSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Ids 0–2 go to tp0, 3–4 to tt5, 5 to u44, 6 to u64, 7 to u75, 8–9 to ud0, 10 to uf3, 11
        // to un4, 12 to v54, 13–26 to we0, 27 to we3 and 28 to wf0.a.
        switch (this.id) {
            case 0:
                return tp0.a();
            case 1:
                return tp0.b();
            case 2:
                return tp0.i();
            case 3:
                return tt5.a();
            case 4:
                return tt5.b();
            case 5:
                return u44.a();
            case 6:
                return u64.a();
            case 7:
                return u75.b();
            case 8:
                return ud0.a();
            case 9:
                return ud0.b();
            case 10:
                return uf3.c();
            case 11:
                return un4.a();
            case 12:
                return v54.a();
            case 13:
                return we0.g();
            case 14:
                return we0.m();
            case 15:
                return we0.f();
            case 16:
                return we0.d();
            case 17:
                return we0.c();
            case 18:
                return we0.n();
            case 19:
                return we0.b();
            case 20:
                return we0.j();
            case 21:
                return we0.i();
            case 22:
                return we0.k();
            case 23:
                return we0.h();
            case 24:
                return we0.e();
            case 25:
                return we0.l();
            case 26:
                return we0.a();
            case 27:
                return we3.a();
            case 28:
                return wf0.a();
            // Reached by every id outside 0–28, including negative ids.
            default:
                return wf0.b();
        }
    }
}

/*
 * Forwards the clicked view, together with the captured owner and item, to one of two static
 * handlers on hf3. Kind 0 goes to hf3.a, and any other kind goes to hf3.b.
 */
package unnamed;

import android.view.View;

import yads.hf3;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final hf3 owner;
    public final yads.hh0 item;

    public ConfirmClickListener(hf3 owner, yads.hh0 item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                hf3.a(owner, item, view);
                break;
            default:
                hf3.b(owner, item, view);
                break;
        }
    }
}

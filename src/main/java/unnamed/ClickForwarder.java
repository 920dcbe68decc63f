/*
 * Routes a view click to one of two ClickHost static handlers, passing the stored host and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import yads.ClickHost;

public final class ClickForwarder implements View.OnClickListener {
    public final int kind;
    public final ClickHost owner;

    public ClickForwarder(ClickHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        // Kind 0 means primary; any other value means secondary.
        switch (kind) {
            case 0: ClickHost.onPrimaryClick(owner, v); break;
            default: ClickHost.onSecondaryClick(owner, v); break;
        }
    }
}

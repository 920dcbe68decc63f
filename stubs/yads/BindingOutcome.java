package yads;

import android.view.View;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the result of binding a TV banner and the view it made. */
public final class BindingOutcome {
    public final BindingResult result;
    public final View view;

    public BindingOutcome(BindingResult result, View view) {
        this.result = result;
        this.view = view;
    }
}

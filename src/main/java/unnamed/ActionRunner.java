/*
 * Defers one call to an ActionOwner helper, storing owner, argument and a kind code until run()
 * invokes it.
 */
package unnamed;

import yads.ActionArgument;

public final class ActionRunner implements yads.PendingAction {
    public final int kind;
    public final yads.ActionOwner owner;
    public final ActionArgument argument;

    public ActionRunner(yads.ActionOwner owner, ActionArgument argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override public final void run() {
        // Kind 0 selects handleAlternateAction; every other value, not just 1, falls to
        // handleAction.
        switch (kind) {
            case 0: yads.ActionOwner.handleAlternateAction(owner, argument); break;
            default: yads.ActionOwner.handleAction(owner, argument); break;
        }
    }
}

/*
 * Adapts two static BoundOwner helpers to a Kotlin one-argument function, capturing five values at
 * construction and appending the invoke argument as the last parameter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import yads.BoundContext;

// Forwards invoke() to one of two BoundOwner helpers; mode picks which one and the argument order.
public final class ArgBoundInvoker implements Function1 {
    public final int mode;
    public final yads.BoundOwner owner;
    public final yads.BoundHandler handler;
    public final yads.BoundSource source;
    public final yads.BoundTarget target;
    public final BoundContext context;

    public ArgBoundInvoker(yads.BoundOwner owner, yads.BoundHandler handler, yads.BoundSource source, yads.BoundTarget target, BoundContext context) {
        // The owner-first constructor sets mode 0, matching the parameter order of applyWithOwner.
        this.mode = 0; this.owner = owner; this.handler = handler;
        this.source = source; this.target = target; this.context = context;
    }

    public ArgBoundInvoker(yads.BoundTarget target, BoundContext context, yads.BoundOwner owner, yads.BoundHandler handler, yads.BoundSource source) {
        // The target-first constructor sets mode 1, matching the order of applyWithTarget; both
        // constructors take the same types, so parameter order alone selects the mode.
        this.mode = 1; this.target = target; this.context = context;
        this.owner = owner; this.handler = handler; this.source = source;
    }

    @Override public final Object invoke(Object arg) {
        switch (mode) {
            case 0: return yads.BoundOwner.applyWithOwner(owner, handler, source, target, context, arg);
            // Any mode other than 0 lands here, though the constructors only ever assign 0 or 1.
            default: return yads.BoundOwner.applyWithTarget(target, context, owner, handler, source, arg);
        }
    }
}

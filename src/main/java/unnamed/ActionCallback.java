/*
 * Binds a target, a key and two long values at construction, and on invoke casts its single
 * argument to yads.qe and hands all five values to a static method of yads.si0. The kind field
 * picks which of the two methods receives them.
 */
package unnamed;

import yads.r13;

public final class ActionCallback implements r13 {
    public final int kind;
    public final yads.oe target;
    public final String key;
    public final long firstValue;
    public final long secondValue;

    public ActionCallback(yads.oe target, String key, long firstValue, long secondValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void invoke(Object obj) {
        // Only kind 0 is singled out and goes to si0.b. Every other kind value, including
        // negatives, falls to si0.a with the same arguments.
        switch (this.kind) {
            case 0:
                {
                    long secondValue = this.secondValue;
                    yads.qe result = (yads.qe) obj;
                    yads.si0.b(this.target, this.key, this.firstValue, secondValue, result);
                    return;
                }
            default:
                {
                    long secondValue = this.secondValue;
                    yads.qe result = (yads.qe) obj;
                    yads.si0.a(this.target, this.key, this.firstValue, secondValue, result);
                    return;
                }
        }
    }
}

/*
 * Returns a value from el0 based on id, passing the stored argument each time. Ids 0–2 treat the
 * target as a Class and call el0's static c, b or a; any other id treats the target as an el0
 * instance and calls its a method.
 */
package unnamed;

import yads.el0;
import yads.kz4;
import yads.nc0;

public final class ReflectiveGetter implements kz4 {
    public final int id;
    public final Object target;
    public final nc0 argument;

    public ReflectiveGetter(Object obj, nc0 value, int i) {
        this.id = i;
        this.target = obj;
        this.argument = value;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return el0.c((Class) this.target, this.argument);
            case 1:
                return el0.b((Class) this.target, this.argument);
            case 2:
                return el0.a((Class) this.target, this.argument);
            // The target is cast differently here than in the first three branches, so a Class
            // passed with this id throws ClassCastException.
            default:
                return ((el0) this.target).a(this.argument);
        }
    }
}

package yads;

import java.util.function.Predicate;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): which values a property may take, and its value when none is given. */
public final class TypeCheck {
    public final Predicate<Object> check;
    public final Object defaultValue;

    public TypeCheck(Predicate<Object> check, Object defaultValue) {
        this.check = check;
        this.defaultValue = defaultValue;
    }
}

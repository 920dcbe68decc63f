package yads;

import java.util.List;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): picks a design of a served ad. */
public final class DesignResolver {
    /** The first design of the type, or null when there is none. */
    public static Design find(List<Design> designs, DesignType type) {
        for (Design design : designs) {
            if (design.type == type) {
                return design;
            }
        }
        return null;
    }
}

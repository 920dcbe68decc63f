/*
 * The copy constructor clones params, so changing the copy's numbers leaves the source unchanged.
 * A source whose params is null throws NullPointerException.
 */
package unnamed;

/**
 * One command of a path's data (AndroidX PathParser's PathDataNode): its type and parameters.
 */
public class PathSegment {
    public char type;
    public float[] params;

    public PathSegment(PathSegment copy) {
        this.type = copy.type;
        this.params = copy.params.clone();
    }
}

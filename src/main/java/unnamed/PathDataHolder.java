package unnamed;

/**
 * A base class with pathData and pathName.
 */
abstract public class PathDataHolder extends PathBase {
    public String pathName;
    public PathSegment[] pathData = null;
    public int flags = 0;


    /**
     * Deep copy: every segment is copied, so later edits to either holder do not reach the other.
     * A null pathData in the source is not accepted.
     */
    public PathDataHolder(PathDataHolder copy) {
        this.pathName = copy.pathName;
        this.pathData = new PathSegment[copy.pathData.length];
        for (int i = 0; i < copy.pathData.length; i++) {
            pathData[i] = new PathSegment(copy.pathData[i]);
        }
    }

    /**
     * Gets the path data.
     *
     * @return the data of each segment of the path
     */
    public PathSegment[] getPathData() {
        return pathData;
    }

    /**
     * Gets the path name.
     *
     * @return the path name
     */
    public String getPathName() {
        return pathName;
    }

    /**
     * Sets the path data.
     *
     * @param pathData the data of each segment of the path
     */
    public void setPathData(PathSegment[] pathData) {
        // The existing segments are reused only when lengths match and every segment has the same
        // type and parameter count. A null on either side forces a fresh array.
        boolean canReuse = this.pathData != null && pathData != null &&
                this.pathData.length == pathData.length;
        int i = 0;
        while (canReuse && i < this.pathData.length) {
            if (this.pathData[i].type != pathData[i].type ||
                    this.pathData[i].params.length != pathData[i].params.length) {
                canReuse = false;
            }
            i++;
        }

        if (canReuse) {
            // Since we can reuse the original path data, just copy over the new
            // path data into the existing path data. No new object allocations
            // needed.
            PathSegment[] localPathData = this.pathData;
            for (int i2 = 0; i2 < pathData.length; i2++) {
                localPathData[i2].type = pathData[i2].type;
                for (int j = 0; j < pathData[i2].params.length; j++) {
                    localPathData[i2].params[j] = pathData[i2].params[j];
                }
            }
        } else {
            // The caller's segments are copied, never kept, so the caller may change its array
            // afterwards. A null argument is not accepted because its length is read here.
            PathSegment[] localPathData = new PathSegment[pathData.length];
            for (int i2 = 0; i2 < pathData.length; i2++) {
                localPathData[i2] = new PathSegment(pathData[i2]);
            }
            this.pathData = localPathData;
        }
    }

    public PathDataHolder() {
    }
}

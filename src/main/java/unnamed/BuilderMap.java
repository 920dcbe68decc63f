/*
 * Marks slots free by writing -1. removeAt bumps modCount so a walker can notice the change, and
 * checkMutable throws when readOnly is set.
 */
package unnamed;

/**
 * The map ViewTagIterator walks: slot i is in use when presence[i] >= 0.
 */
public class BuilderMap {
    public int[] presence = new int[0];
    public int length;
    public int modCount;
    public boolean readOnly;

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void removeAt(int index) {
        presence[index] = -1;
        modCount++;
    }
}

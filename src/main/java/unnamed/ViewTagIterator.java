/*
 * Abstract base whose four fields serve three separate jobs: a cursor with modification checks
 * over a BuilderMap, bounded short reads from a ByteBuffer, and a compatibility path for setting a
 * view tag. source holds a BuilderMap, a ByteBuffer or a Class, and each method casts it without
 * checking.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class ViewTagIterator {

    public int index;
    public int lastRet;
    public int expectedModCount;

    public Object source;

    /**
     * Creates the shared codec if none exists yet; the int constructor skips this.
     */
    public ViewTagIterator() {
        if (SharedCodec.instance == null) {
            SharedCodec.instance = new SharedCodec(12);
        }
    }

    public ViewTagIterator(int i) {
    }

    public abstract Object getTagFromView(View view);

    public abstract void setTagOnView(View view, Object value);

    public abstract boolean shouldSetTag(Object oldValue, Object newValue);

    /**
     * Here lastRet is the base position and expectedModCount the bound: with base 8 and bound 4,
     * offset 2 reads the short at 10, while offset 4 returns 0.
     */
    public int readShort(int offset) {
        if (offset < this.expectedModCount) {
            return ((ByteBuffer) this.source).getShort(this.lastRet + offset);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((BuilderMap) this.source).modCount != this.expectedModCount) {
            IteratorErrors.concurrentModification();
        }
    }

    public void skipRemoved() {
        while (true) {
            int i = this.index;
            BuilderMap map = (BuilderMap) this.source;
            // Negative presence entries are skipped; the loop stops at the first non-negative one
            // or at the end.
            if (i >= map.length || map.presence[i] >= 0) {
                return;
            }
            this.index = i + 1;
        }
    }

    public void setTagCompat(View view, Object value) {
        Object tagInternal;
        // lastRet holds an API level here. At or above it the subclass writes the tag; below it
        // the tag is stored under key index and is replaced only when shouldSetTag accepts the
        // change.
        if (Build.VERSION.SDK_INT >= this.lastRet) {
            setTagOnView(view, value);
            return;
        }
        if (Build.VERSION.SDK_INT >= this.lastRet) {
            tagInternal = getTagFromView(view);
        } else {
            tagInternal = view.getTag(this.index);
            // A stored tag of another class is treated as absent.
            if (!((Class) this.source).isInstance(tagInternal)) {
                tagInternal = null;
            }
        }
        if (shouldSetTag(tagInternal, value)) {
            ViewSupport.ensureAccessibilityDelegate(view);
            view.setTag(this.index, value);
            ViewSupport.notifyAccessibilityStateChanged(view, this.expectedModCount);
        }
    }

    public boolean hasNext() {
        return this.index < ((BuilderMap) this.source).length;
    }

    public void remove() {
        BuilderMap map = (BuilderMap) this.source;
        checkForComodification();
        int i = this.lastRet;
        if (i == -1) {
            Logger.report("Call next() before removing element from the iterator.");
            return;
        }
        map.checkMutable();
        map.removeAt(i);
        // Clearing lastRet blocks a second remove of the same element, and copying the new
        // modCount keeps this iterator's own removal from failing the next check.
        this.lastRet = -1;
        this.expectedModCount = map.modCount;
    }
}

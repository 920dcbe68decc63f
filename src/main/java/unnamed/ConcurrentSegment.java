package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public abstract class ConcurrentSegment extends ConcurrentLinkedListNode implements Incomplete {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(ConcurrentSegment.class, "cleanedAndPointers$volatile");
    public final long index;
    // Pointer count in the upper 16 bits, cleaned slot count in the lower bits.
    private volatile int cleanedAndPointers$volatile;

    public ConcurrentSegment(long index, ConcurrentSegment previous, int pointers) {
        super(previous);
        this.index = index;
        // Starts with the given pointer count and no cleaned slots. For example, 2 pointers gives
        // 0x20000.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public abstract int getSegmentSize();

    public abstract void cleanSlot(int i, CoroutineContext coroutineContextHolder);

    @Override
    public final boolean isRemoved() {
        // True only when the packed word equals the segment size, meaning no pointers remain and
        // every slot is cleaned, and getNext() is non-null.
        return cleanedAndPointersUpdater.get(this) == getSegmentSize() && getNext() != null;
    }

    public final boolean decPointers() {
        // Subtracting 65536 (1 << 16) drops one pointer. Returns true when that leaves no pointers
        // and every slot cleaned.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
    }

    public final void onSlotCleaned() {
        // Adds one cleaned slot. When that makes the word equal the segment size, remove() runs.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getSegmentSize())
            remove();
    }

    /**
     * Loops on compare-and-set to add one pointer. It gives up with false once the segment is
     * fully cleaned with no pointers and getNext() is non-null.
     */
    public final boolean tryIncPointers() {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        int i;
        do {
            atomicIntegerFieldUpdater = cleanedAndPointersUpdater;
            i = atomicIntegerFieldUpdater.get(this);
            if (i == getSegmentSize() && getNext() != null)
                return false;
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, i, i + 65536));
        return true;
    }
}

/*
 * A read-only collection view over the groups of one regex match, where group 0 is the whole
 * match. Its size is the pattern's group count plus one, and iteration maps each index from 0 to
 * size - 1 through get.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchGroup;

public final class MatchGroupCollection extends AbstractCollection {
    public final RegexMatch matcher;

    public MatchGroupCollection(RegexMatch matcher) {
        this.matcher = matcher;
    }

    public final MatchGroup get(int i) {
        Matcher matcher = this.matcher.javaMatcher;
        IntRange range = RangesKt.until(matcher.start(i), matcher.end(i));
        // A group that took no part in the match has start -1, so get returns null for it.
        // Example: (a)?b matched against "b" gives null for group 1.
        if (range.getFirst() >= 0) {
            return new MatchGroup(Objects.requireNonNull(matcher.group(i)), range);
        }
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-null values of other types are rejected at once; null and MatchGroup values go on to
        // the inherited check.
        if (obj == null ? false : !(obj instanceof MatchGroup)) {
            return false;
        }
        return super.contains(obj);
    }

    @Override
    public final int getSize() {
        return this.matcher.javaMatcher.groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        // Never empty, because group 0 always exists.
        return false;
    }

    @Override
    public final Iterator iterator() {
        IntRange range = new IntRange(0, size() - 1);
        return SequencesKt.map(CollectionsKt.asSequence(range), (Integer index) -> get(index)).iterator();
    }
}

package yads;

import java.util.List;

/**
 * Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): the item an arrow key moves focus to in a masonry grid. Up and down go to the nearest item
 * above or below in the same column; left and right (swapped in right-to-left layouts) go to the
 * next column, to the item that overlaps the current one most, else the nearest one.
 */
public final class MasonryFocusFinder {
    private MasonryFocusFinder() {
    }

    /** The adapter position to move to, or null when there is no item that way. */
    public static Integer findNextItem(List<ItemBounds> items, int position, FocusDirection direction, boolean rtl) {
        ItemBounds current = null;
        for (ItemBounds item : items) {
            if (item.position == position) {
                current = item;
            }
        }
        if (current == null || current.spanIndex < 0) {
            return null;
        }
        boolean vertical = direction == FocusDirection.UP || direction == FocusDirection.DOWN;
        int step = direction == FocusDirection.RIGHT ? 1 : -1;
        int span = vertical ? current.spanIndex : current.spanIndex + (rtl ? -step : step);
        ItemBounds best = null;
        long bestScore = Long.MAX_VALUE;
        for (ItemBounds item : items) {
            if (item == current || item.spanIndex != span) {
                continue;
            }
            long score;
            if (direction == FocusDirection.UP) {
                score = item.bottom <= current.top ? current.top - item.bottom : Long.MAX_VALUE;
            } else if (direction == FocusDirection.DOWN) {
                score = item.top >= current.bottom ? item.top - current.bottom : Long.MAX_VALUE;
            } else {
                // Overlap counts negative, so the largest overlap wins; a gap counts as its size.
                long overlap = Math.min(item.bottom, current.bottom) - Math.max(item.top, current.top);
                score = -overlap;
            }
            if (score < bestScore) {
                bestScore = score;
                best = item;
            }
        }
        return best == null ? null : best.position;
    }
}

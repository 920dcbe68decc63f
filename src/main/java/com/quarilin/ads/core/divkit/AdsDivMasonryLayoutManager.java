/*
 * Gives a vertical masonry grid arrow-key navigation that follows item geometry instead of adapter
 * order. All three focus hooks take the same path: find the item holding the focused view, pass
 * the span and top and bottom edges of every attached child to MasonryFocusFinder, and turn the
 * returned adapter position back into a view. If that view is a FocusableContainer with a non-null
 * focus target, the target takes focus instead. A horizontal orientation, or focus outside any
 * item, falls back to the parent class.
 */
package com.quarilin.ads.core.divkit;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import yads.DivGridView;
import yads.DivView;
import yads.FocusDirection;
import yads.FocusableContainer;
import yads.ItemBounds;
import yads.MasonryFocusFinder;
import yads.ViewIdProvider;

public final class AdsDivMasonryLayoutManager extends AdsDivGridLayoutManager {
    /**
     * All arguments go unchanged to AdsDivGridLayoutManager, and this class keeps no state of its
     * own, so every lookup is recomputed from the children laid out at that moment.
     */
    public AdsDivMasonryLayoutManager(DivView divView, DivGridView divGridView, ViewIdProvider viewIdProvider, int maxSize) {
        super(divView, divGridView, viewIdProvider, maxSize);
    }

    @Override
    public final View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Masonry navigation applies only in vertical orientation. Other orientations keep the
        // default behaviour.
        if (getOrientation() != VERTICAL) return super.onFocusSearchFailed(focused, direction, recycler, state);

        // findContainingItemView maps a nested focused view to the direct child of the
        // RecyclerView that holds it, and null means the focus is not inside an item.
        View focusedItem = getView().findContainingItemView(focused);
        if (focusedItem == null) return super.onFocusSearchFailed(focused, direction, recycler, state);

        // The default search still runs first, but its returned view is ignored, and the masonry
        // lookup below decides the result.
        super.onFocusSearchFailed(focused, direction, recycler, state);

        View focusedCardView = findViewInDirection(focusedItem, direction);
        if (focusedCardView != null) {
            FocusableContainer focusableContainer =
                (focusedCardView instanceof FocusableContainer) ? (FocusableContainer) focusedCardView : null;
            if (focusableContainer != null) {
                View containerView = focusableContainer.getFocusTarget();
                if (containerView != null) {
                    return containerView;
                }
            }
            return focusedCardView;
        }

        // No neighbour was found. Left, right and down keep focus on the current view, so it stays
        // put, while up and any other direction return null, which reports that no view was found.
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
            case View.FOCUS_DOWN:
                return focused;
            default:
                return null;
        }
    }

    /**
     * A non-null return here overrides the framework's own focus search, so the masonry neighbour
     * wins whenever one exists.
     */
    @Override
    public final View onInterceptFocusSearch(View focused, int direction) {
        if (getOrientation() != VERTICAL) return super.onInterceptFocusSearch(focused, direction);

        View focusedItem = getView().findContainingItemView(focused);
        if (focusedItem == null) return super.onInterceptFocusSearch(focused, direction);

        View focusedCardView = findViewInDirection(focusedItem, direction);
        if (focusedCardView != null) {
            FocusableContainer focusableContainer =
                (focusedCardView instanceof FocusableContainer) ? (FocusableContainer) focusedCardView : null;
            if (focusableContainer != null) {
                View containerView = focusableContainer.getFocusTarget();
                if (containerView != null) {
                    return containerView;
                }
            }
            return focusedCardView;
        }

        // With no neighbour, left and right keep the current view, while up and down defer to the
        // parent's interception.
        return (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) ? focused : super.onInterceptFocusSearch(focused, direction);
    }

    /**
     * Supplies the focus candidates for an arrow-key move: at most one view, either the masonry
     * neighbour or its focus target.
     */
    @Override
    public final boolean onAddFocusables(RecyclerView recyclerView, ArrayList<View> views, int direction, int focusableMode) {
        if (getOrientation() == VERTICAL) {
            FocusDirection dir = null;
            switch (direction) {
                case View.FOCUS_UP:
                    dir = FocusDirection.UP;
                    break;
                case View.FOCUS_DOWN:
                    dir = FocusDirection.DOWN;
                    break;
                case View.FOCUS_LEFT:
                    dir = FocusDirection.LEFT;
                    break;
                case View.FOCUS_RIGHT:
                    dir = FocusDirection.RIGHT;
                    break;
            }

            // Only the four arrow directions reach the masonry path; directions such as
            // FOCUS_FORWARD leave dir null and go to the parent.
            if (dir != null) {
                View focused = recyclerView.findFocus();
                // With nothing focused there is no starting item, so the parent collects
                // candidates as usual.
                if (focused == null) return super.onAddFocusables(recyclerView, views, direction, focusableMode);

                View focusedItem = recyclerView.findContainingItemView(focused);
                if (focusedItem == null) return super.onAddFocusables(recyclerView, views, direction, focusableMode);

                View focusedView = findViewInDirection(focusedItem, direction);
                if (focusedView != null) {
                    FocusableContainer focusableContainer =
                        (focusedView instanceof FocusableContainer) ? (FocusableContainer) focusedView : null;
                    if (focusableContainer != null) {
                        View containerView = focusableContainer.getFocusTarget();
                        if (containerView != null) {
                            focusedView = containerView;
                        }
                    }
                    views.add(focusedView);
                }
                // Returning true tells RecyclerView the candidates were handled, so its children
                // are not added again; when no neighbour exists, the list receives nothing from
                // this grid for that direction.
                return true;
            }
        }
        return super.onAddFocusables(recyclerView, views, direction, focusableMode);
    }

    /**
     * Returns the attached view that MasonryFocusFinder picks as the neighbour of view in the
     * given direction, or null for a non-arrow direction or when no neighbour is found.
     */
    private View findViewInDirection(View view, int direction) {
        FocusDirection dir = null;
        switch (direction) {
            case View.FOCUS_UP:
                dir = FocusDirection.UP;
                break;
            case View.FOCUS_DOWN:
                dir = FocusDirection.DOWN;
                break;
            case View.FOCUS_LEFT:
                dir = FocusDirection.LEFT;
                break;
            case View.FOCUS_RIGHT:
                dir = FocusDirection.RIGHT;
                break;
        }

        if (dir == null) return null;

        // The adapter position of the focused item is passed to the finder as the starting item.
        int position = getPosition(view);
        // The range is half-open over the attached children: with 4 children it yields 0, 1, 2 and
        // 3, and with none the bounds list stays empty.
        IntRange range = RangesKt.until(0, getChildCount());
        ArrayList<ItemBounds> bounds = new ArrayList<>();
        IntIterator iterator = range.iterator();

        while (iterator.hasNext()) {
            View child = getChildAt(iterator.nextInt());
            ItemBounds itemBounds = null;

            if (child != null) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                // Children without staggered-grid layout params have no span index and are left
                // out of the bounds.
                StaggeredGridLayoutManager.LayoutParams masonryParams = (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) ? (StaggeredGridLayoutManager.LayoutParams)layoutParams : null;

                if (masonryParams != null) {
                    int childPosition = getPosition(child);
                    // A child whose position is NO_POSITION is also left out.
                    Integer childPos = (childPosition != RecyclerView.NO_POSITION) ? Integer.valueOf(childPosition) : null;

                    if (childPos != null) {
                        int spanIndex = masonryParams.getSpanIndex();
                        // The decorated top and bottom include the insets from item decorations,
                        // as the child is laid out on screen.
                        itemBounds = new ItemBounds(childPos.intValue(), spanIndex, getDecoratedTop(child), getDecoratedBottom(child));
                    }
                }
            }

            if (itemBounds != null) {
                bounds.add(itemBounds);
            }
        }

        // Whether the list is right-to-left is passed to the finder together with the direction.
        boolean isRtl = getView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        Integer nextPosition = MasonryFocusFinder.findNextItem(bounds, position, dir, isRtl);

        // findViewByPosition returns null when the chosen position is not currently laid out, and
        // in that case this method also returns null.
        if (nextPosition != null) {
            return findViewByPosition(nextPosition);
        }
        return null;
    }
}

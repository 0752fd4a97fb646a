/*
 * Keeps the scroll state as currentPosition plus a pixel offset, scrolled, within one item. It
 * rebuilds every visible child from those two numbers on each layout and each scroll step. Item
 * centers sit childSize apart along the main axis, counted from the current item. Drags go through
 * scrollBy. A fling or an idle stop between items ends in settleTo, which runs a smooth scroller
 * that brings the target's center to the view's center. The owning view must forward accepted
 * flings to onFling.
 */
package com.valvoria.horizontalviewlib;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoria.horizontalviewlib.transform.ItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items out in one row (or column) with the current item in the center, and settles on
 * one item after every drag or fling. Reports the scroll through a ScrollCallback.
 */
public class HorizontalLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Milliseconds for a smooth scroll across one full item; shorter moves take proportionally
     * less.
     */
    private static final int DEFAULT_TIME_FOR_ITEM_SETTLE = 300;
    /**
     * Fling velocity per extra item when sliding on fling is on, in the units passed to onFling.
     */
    private static final int DEFAULT_FLING_THRESHOLD = 2100;

    private final Context context;
    private final ScrollCallback scrollCallback;
    private DSVOrientation orientation;
    private ItemTransformer itemTransformer;
    private RecyclerView recyclerView;

    /**
     * NO_POSITION until the first layout with items, and again after the adapter changes or the
     * list empties.
     */
    private int currentPosition = RecyclerView.NO_POSITION;
    /**
     * Set by scrollToPosition and consumed by the next onLayoutChildren, which jumps there with no
     * offset.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;
    /** Pixels the content has moved from the current item; positive toward the next item. */
    private int scrolled;
    /** Size of one item along the scroll axis. */
    private int childSize;
    /**
     * Extra items laid out beyond the visible ones on each side.
     */
    private int offscreenItems;
    /**
     * Transform positions are clamped to plus or minus this many items.
     */
    private int transformClampItemCount = 1;
    private int timeForItemSettle = DEFAULT_TIME_FOR_ITEM_SETTLE;
    private boolean shouldSlideOnFling;
    private int slideOnFlingThreshold = DEFAULT_FLING_THRESHOLD;
    /**
     * Makes onLayoutReady fire once for this manager, even across later layouts.
     */
    private boolean layoutReadyNotified;
    /**
     * True from onScrollStart until onScrollEnd, so neither callback repeats while a scroll goes
     * on.
     */
    private boolean scrolling;
    /**
     * Set while onFling stops the view's scroll, so the idle state that stopScroll reports does
     * not start a second settle.
     */
    private boolean flingPending;

    public HorizontalLayoutManager(Context context, ScrollCallback scrollCallback, DSVOrientation orientation) {
        this.context = context;
        this.scrollCallback = scrollCallback;
        this.orientation = orientation;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        // With no items, every view is recycled and the state is reset, so the next data starts
        // from item 0.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            currentPosition = RecyclerView.NO_POSITION;
            scrolled = 0;
            return;
        }
        // A pending jump overrides the current offset.
        if (pendingPosition != RecyclerView.NO_POSITION) {
            currentPosition = pendingPosition;
            pendingPosition = RecyclerView.NO_POSITION;
            scrolled = 0;
        }
        if (currentPosition == RecyclerView.NO_POSITION || currentPosition >= itemCount) {
            // NO_POSITION is -1, so min(-1, n - 1) then max with 0 gives 0. A position past the
            // end, e.g. 7 with 5 items, becomes 4.
            currentPosition = Math.max(0, Math.min(currentPosition, itemCount - 1));
            scrolled = 0;
        }
        // Every item is taken to be as large as the current one along the scroll axis.
        View measured = recycler.getViewForPosition(currentPosition);
        // Attached only to be measured, then scrapped so that fill can reuse it.
        addView(measured);
        measureChildWithMargins(measured, 0, 0);
        // The decorated size includes item decoration insets but not margins.
        childSize = isHorizontal() ? getDecoratedMeasuredWidth(measured) : getDecoratedMeasuredHeight(measured);
        detachAndScrapView(measured, recycler);
        fill(recycler);
        if (!layoutReadyNotified) {
            layoutReadyNotified = true;
            scrollCallback.onLayoutReady();
        }
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every pass starts from scrap: all children are detached and placed again from
        // currentPosition and scrolled.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // childSize 0 (nothing measured yet, or a zero-size item) lays out nothing, so no later
        // step divides by it.
        if (itemCount == 0 || childSize == 0) {
            return;
        }
        int mainCenter = mainAxisCenter();
        int crossCenter = isHorizontal()
                ? getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2
                : getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int mainSize = isHorizontal() ? getWidth() : getHeight();
        // Items per side are half the axis in item sizes, plus one for a partly shown item, plus
        // the offscreen extra. For example, width 1080 with items of 300 and no offscreen items
        // gives 1080 / 2 / 300 + 1 = 2.
        int perSide = mainSize / 2 / childSize + 1 + offscreenItems;
        int first = Math.max(0, currentPosition - perSide);
        int last = Math.min(itemCount - 1, currentPosition + perSide);
        for (int position = first; position <= last; position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // With center 540, childSize 300 and scrolled 100, the current item sits at 440 and
            // the next one at 540 + 300 - 100 = 740.
            int center = mainCenter + (position - currentPosition) * childSize - scrolled;
            if (isHorizontal()) {
                // Each child is centered on the cross axis by its own size, which may differ from
                // childSize.
                layoutDecorated(child, center - width / 2, crossCenter - height / 2,
                        center - width / 2 + width, crossCenter - height / 2 + height);
            } else {
                layoutDecorated(child, crossCenter - width / 2, center - height / 2,
                        crossCenter - width / 2 + width, center - height / 2 + height);
            }
        }
        // Copied because recycleView removes holders from the scrap list being walked. Whatever is
        // left over is a view now out of range.
        List<RecyclerView.ViewHolder> unused = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : unused) {
            recycler.recycleView(holder.itemView);
        }
        applyTransform();
    }

    private void applyTransform() {
        if (itemTransformer == null || childSize == 0) {
            return;
        }
        float center = mainAxisCenter();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = isHorizontal()
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // The distance from center in items: a child 150 px past center with childSize 300
            // gets 0.5. The result is then clamped to the clamp count.
            float position = (childCenter - center) / childSize;
            position = Math.max(-transformClampItemCount, Math.min(transformClampItemCount, position));
            itemTransformer.transformItem(child, position);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !isHorizontal();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    /**
     * Moves the content by delta, never before the first item's center or past the last one's.
     */
    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || childSize == 0 || delta == 0) {
            return 0;
        }
        // offset is the distance scrolled from item 0. maxOffset is the offset that puts the last
        // item's center at the view center.
        int offset = currentPosition * childSize + scrolled;
        int maxOffset = (getItemCount() - 1) * childSize;
        // With 5 items of 300 the limit is 1200. At offset 1100, a delta of 250 is cut to 100 and
        // overscroll is reported.
        int applied = Math.max(0, Math.min(maxOffset, offset + delta)) - offset;
        // Reported on every non-zero request, with false whenever the whole delta fits.
        scrollCallback.onOverScrollChanged(applied != delta);
        if (applied == 0) {
            // Returning 0 tells RecyclerView nothing was consumed, as happens at either end.
            return 0;
        }
        scrolled += applied;
        // Whole items scrolled past move the current position.
        currentPosition += scrolled / childSize;
        // Java division and remainder truncate toward zero, so the sign is kept. 350 becomes one
        // item plus 50, and -350 becomes one item back plus -50, so scrolled always stays within
        // one item.
        scrolled %= childSize;
        fill(recycler);
        // The sign of scrolled carries over, e.g. -50 of 300 gives about -0.17.
        scrollCallback.onScrollProgress((float) scrolled / childSize);
        return applied;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Dragging or settling starts the scroll once; settling waits for idle.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            if (!scrolling) {
                scrolling = true;
                scrollCallback.onScrollStart();
            }
            return;
        }
        // The idle state that stopScroll reports from inside onFling is skipped, because onFling
        // settles by itself.
        if (flingPending) {
            return;
        }
        // Stopping between items snaps to the nearer one. Only a stop exactly on an item ends the
        // scroll, including the stop at the end of a settle.
        if (scrolled != 0 && childSize != 0) {
            settleTo(nearestPosition());
        } else if (scrolling) {
            scrolling = false;
            scrollCallback.onScrollEnd();
        }
    }

    /**
     * Called after the view accepted a fling: moves one item in its direction, or, with sliding on
     * fling, one item per slideOnFlingThreshold of velocity.
     */
    public void onFling(int velocityX, int velocityY) {
        int velocity = isHorizontal() ? velocityX : velocityY;
        int direction = Integer.signum(velocity);
        if (direction == 0 || childSize == 0) {
            returnToCurrentPosition();
            return;
        }
        // Velocity 5000 with threshold 2100 gives 2 items; any velocity below the threshold still
        // gives 1.
        int items = shouldSlideOnFling ? Math.max(1, Math.abs(velocity) / slideOnFlingThreshold) : 1;
        // A fling back toward the current item only returns to it.
        int target = Integer.signum(scrolled) == -direction ? currentPosition : currentPosition + direction * items;
        if (recyclerView != null) {
            // Stops any running scroll before the settle starts. flingPending turns the idle state
            // reported meanwhile into a no-op.
            flingPending = true;
            recyclerView.stopScroll();
            flingPending = false;
        }
        settleTo(target);
    }

    /**
     * Does nothing when resting on an item; otherwise snaps to the nearer item.
     */
    public void returnToCurrentPosition() {
        if (scrolled != 0) {
            settleTo(nearestPosition());
        }
    }

    private int nearestPosition() {
        // Rounds to the nearer item: scrolled 160 of 300 gives +1, 140 gives 0 and -160 gives -1.
        return currentPosition + Math.round((float) scrolled / childSize);
    }

    private void settleTo(int target) {
        int itemCount = getItemCount();
        if (itemCount == 0 || childSize == 0) {
            return;
        }
        // Targets past either end are clamped, so a fling at the last item settles back onto it.
        final int position = Math.max(0, Math.min(itemCount - 1, target));
        // The pixel distance to the target's center; zero means the content is already there.
        if ((position - currentPosition) * childSize - scrolled == 0) {
            // The scroll is ended here only when the view is idle, so a call during a drag does
            // not end it early.
            if (scrolling && recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                scrolling = false;
                scrollCallback.onScrollEnd();
            }
            return;
        }
        if (recyclerView == null) {
            // With no view there is nothing to animate, so the jump happens at the next layout.
            scrollToPosition(position);
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction comes from currentPosition and scrolled rather than from laid-out
                // views, so it also points toward a target that is not yet laid out.
                int direction = Integer.signum((targetPosition - currentPosition) * childSize - scrolled);
                return isHorizontal() ? new PointF(direction, 0) : new PointF(0, direction);
            }

            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                // Once the target is laid out, this is the exact distance that brings its center
                // to the view center.
                return isHorizontal() ? mainAxisCenter() - centerOf(view) : 0;
            }

            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                return isHorizontal() ? 0 : mainAxisCenter() - centerOf(view);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Time scales with distance: 150 px with childSize 300 and 300 ms takes 150 ms.
                // The long math keeps the product from overflowing, and the minimum is 1 ms.
                return Math.max(1, (int) ((long) timeForItemSettle * Math.abs(dx) / childSize));
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Always animates, with the same clamping that flings get.
        settleTo(position);
    }

    @Override
    public void scrollToPosition(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        pendingPosition = position;
        // The jump happens in the next onLayoutChildren, without animation.
        requestLayout();
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        // Positions are not adjusted here; the next layout clamps currentPosition if the list
        // shrank.
        scrollCallback.onDataChanged();
    }

    @Override
    public void onAdapterChanged(@Nullable RecyclerView.Adapter oldAdapter, @Nullable RecyclerView.Adapter newAdapter) {
        // A new adapter restarts at item 0 on the next layout.
        currentPosition = RecyclerView.NO_POSITION;
        scrolled = 0;
        removeAllViews();
        scrollCallback.onDataChanged();
    }

    private int centerOf(View view) {
        return isHorizontal()
                ? (getDecoratedLeft(view) + getDecoratedRight(view)) / 2
                : (getDecoratedTop(view) + getDecoratedBottom(view)) / 2;
    }

    private int mainAxisCenter() {
        return isHorizontal()
                ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    private boolean isHorizontal() {
        return orientation == DSVOrientation.HORIZONTAL;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The item the content is moving toward, or the current one when it rests. */
    public int getNextPosition() {
        if (scrolled == 0) {
            return currentPosition;
        }
        // Only the sign of scrolled matters: any offset toward the next item names currentPosition
        // + 1, clamped to the list.
        return Math.max(0, Math.min(getItemCount() - 1, currentPosition + Integer.signum(scrolled)));
    }

    public void setItemTransformer(@Nullable ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
        // Applied at once to the views already laid out, without waiting for a layout.
        applyTransform();
    }

    public void setTransformClampItemCount(int transformClampItemCount) {
        this.transformClampItemCount = transformClampItemCount;
        applyTransform();
    }

    public void setTimeForItemSettle(int timeForItemSettle) {
        this.timeForItemSettle = timeForItemSettle;
    }

    public void setOffscreenItems(int offscreenItems) {
        this.offscreenItems = offscreenItems;
        // The new count takes effect in the layout this requests.
        requestLayout();
    }

    public void setOrientation(DSVOrientation orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            requestLayout();
        }
    }

    public void setShouldSlideOnFling(boolean shouldSlideOnFling) {
        this.shouldSlideOnFling = shouldSlideOnFling;
    }

    public void setSlideOnFlingThreshold(int slideOnFlingThreshold) {
        this.slideOnFlingThreshold = slideOnFlingThreshold;
    }

    /**
     * What the layout manager reports to its view while it lays out and scrolls.
     */
    public interface ScrollCallback {
        /**
         * Sent once, after the first layout that had items.
         */
        void onLayoutReady();

        /**
         * Sent on item changes and on adapter swaps.
         */
        void onDataChanged();

        /** progress: -1..1, the share of an item scrolled from the current one. */
        void onScrollProgress(float progress);

        /**
         * true when a scroll step could not move by the full amount asked.
         */
        void onOverScrollChanged(boolean overScroll);

        void onScrollStart();

        void onScrollEnd();
    }
}

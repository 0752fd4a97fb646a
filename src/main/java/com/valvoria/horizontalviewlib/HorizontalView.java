/*
 * A RecyclerView that only runs with a HorizontalLayoutManager, built in init from the orientation
 * attribute, and turns that manager's scroll callbacks into listener events. The manager reports
 * layout, data changes, scroll progress, scroll start and scroll end through the inner
 * ViewScrollCallback. That callback looks up the view holder at the manager's current or next
 * position and passes the event to the registered transform and select listeners. Most setters
 * simply forward to the shared layoutManager field, so init must run before any of them, which the
 * constructor ensures. The callback toggles the over-scroll glow only while overScrollEnabled is
 * true.
 */
package com.valvoria.horizontalviewlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.valvoria.horizontalviewlib.transform.ItemTransformer;

public class HorizontalView extends RecyclerView {
    /**
     * Stored as an ordinal so it can serve as the default for the integer orientation attribute,
     * which init maps back through DSVOrientation.values().
     */
    public static final int DEFAULT_ORIENTATION = DSVOrientation.HORIZONTAL.ordinal();

    /**
     * Created once in init and used by every getter, setter and callback; it is also the only kind
     * of layout manager setLayoutManager will accept.
     */
    public HorizontalLayoutManager layoutManager;
    /**
     * Raw-typed, so each listener's holder type must match the adapter's holder class, because the
     * dispatch methods below pass plain ViewHolder values unchecked.
     */
    public List<TransformListener> transformListeners;
    public List<SelectListener> selectListeners;

    /**
     * Read from the view's over-scroll mode in init; while false, onOverScrollChanged leaves the
     * mode alone.
     */
    public boolean overScrollEnabled;

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Reports the item at the manager's current position as selected; the holder passed on may be
     * null when no view is laid out at that position yet.
     */
    public final void dispatchCurrentSelected() {
        if (selectListeners.isEmpty()) {
            //Don't notify
            return;
        }

        int curPos = layoutManager.getCurrentPosition();
        ViewHolder holder = findViewHolderAt(curPos);
        dispatchSelected(holder, curPos);
    }

    public final void init(@Nullable AttributeSet attrs) {
        transformListeners = new ArrayList<>();
        selectListeners = new ArrayList<>();

        int orientation = DEFAULT_ORIENTATION;
        if (attrs != null) {
            // The integer attribute is used as an index into DSVOrientation.values(), so it must
            // fall within that enum's range; the TypedArray is recycled right after reading.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalView);
            orientation = array.getInt(R.styleable.HorizontalView_dsv_orientation, orientation);
            array.recycle();
        }
        overScrollEnabled = getOverScrollMode() != OVER_SCROLL_NEVER;
        // Passing a new ViewScrollCallback here is what ties the manager's scroll events to this
        // view's listeners; setLayoutManager then checks the manager's type.
        layoutManager = new HorizontalLayoutManager(getContext(),
                new ViewScrollCallback(), DSVOrientation.values()[orientation]);
        setLayoutManager(layoutManager);
    }

    public final void dispatchSelected(ViewHolder viewHolder, int position) {
        for (SelectListener listener : selectListeners) {
            listener.onSelected(viewHolder, position);
        }
    }

    public final void dispatchScrolled(float progress,
                                  int curPosition, int newPosition,
                                  ViewHolder currentHolder, ViewHolder newCurrentHolder) {
        for (TransformListener listener : transformListeners) {
            listener.onScrolled(progress,
                    curPosition, newPosition,
                    currentHolder, newCurrentHolder);
        }
    }

    public final void dispatchScrollStart(ViewHolder holder, int position) {
        for (TransformListener listener : transformListeners) {
            listener.onScrollStart2(holder, position);
        }
    }

    public final void dispatchScrollEnd(ViewHolder holder, int position) {
        for (TransformListener listener : transformListeners) {
            listener.onScrollEnd2(holder, position);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // If RecyclerView does not start a fling, the manager is told to settle back to the
        // current item instead of acting on the fling.
        boolean flung = super.fling(velocityX, velocityY);
        if (flung) {
            layoutManager.onFling(velocityX, velocityY);
        } else {
            layoutManager.returnToCurrentPosition();
        }
        return flung;
    }

    public int getCurrentItem() {
        return layoutManager.getCurrentPosition();
    }

    public void setClampTransformProgressAfter(int clampAfter) {
        if (clampAfter <= 1) {
            throw new IllegalArgumentException("must be >= 1");
        }
        layoutManager.setTransformClampItemCount(clampAfter);
    }

    public void setItemTransformer(@Nullable ItemTransformer itemTransformer) {
        layoutManager.setItemTransformer(itemTransformer);
    }

    public void setItemTransitionTimeMillis(int time) {
        layoutManager.setTimeForItemSettle(time);
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        // Rejects any other manager, null included since instanceof is false for null; the message
        // comes from a string resource.
        if (!(layout instanceof HorizontalLayoutManager)) {
            throw new IllegalArgumentException(getContext().getString(R.string.dsv_ex_msg_dont_set_lm));
        }
        super.setLayoutManager(layout);
    }

    public void setOffscreenItems(int offscreenItems) {
        layoutManager.setOffscreenItems(offscreenItems);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation);
    }

    public void setOverScrollEnabled(boolean overScrollEnabled) {
        // The flag only gates onOverScrollChanged; the mode itself is set to OVER_SCROLL_NEVER on
        // every call, and later over-scroll changes switch it to ALWAYS only when the flag is
        // true.
        this.overScrollEnabled = overScrollEnabled;
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlideOnFling(boolean slideOnFling) {
        layoutManager.setShouldSlideOnFling(slideOnFling);
    }

    public void setSlideOnFlingThreshold(int threshold) {
        layoutManager.setSlideOnFlingThreshold(threshold);
    }

    /**
     * 监听item选中事件
     */
    public void addSelectListener(final SelectListener<?> listener) {
        selectListeners.add(listener);
    }


    public ViewHolder findViewHolderAt(int index) {
        // Returns null when the manager has no attached view for that adapter position, for
        // example when the item is off screen.
        View v = layoutManager.findViewByPosition(index);
        return v != null ? getChildViewHolder(v) : null;
    }

    public interface TransformListener<T extends ViewHolder> {

        /**
         * @param progress           The current scroll progress.
         * @param currentPos         The current position.
         * @param newCurrentPos      The position being scrolled to.
         * @param currentHolder      The holder at the current position.
         * @param newCurrentHolder   The holder at the position being scrolled to.
         */
        void onScrolled(float progress, int currentPos, int newCurrentPos, T currentHolder, T newCurrentHolder);

        /**
         * Called when scrolling starts.
         *
         * @param currentItemHolder The current item holder.
         * @param adapterPosition   the adapter position
         */
        void onScrollStart2(T currentItemHolder, int adapterPosition);

        /**
         * Called when scrolling ends.
         *
         * @param currentItemHolder The current item holder.
         * @param adapterPosition   the adapter position
         */
        void onScrollEnd2(T currentItemHolder, int adapterPosition);
    }

    public interface SelectListener<T extends ViewHolder> {
        /**
         * @param currentItemHolder The current item holder.
         * @param pos               the adapter position
         */
        void onSelected(T currentItemHolder, int pos);
    }

    /**
     * Handed to the layout manager in init; each callback reads the manager's positions at call
     * time and resolves them to holders through findViewHolderAt.
     */
    public class ViewScrollCallback implements HorizontalLayoutManager.ScrollCallback {

        public ViewScrollCallback() {
        }

        @Override
        public void onLayoutReady() {
            // Posted so that listeners run on a later message-queue turn, after the layout that
            // triggered this callback has returned.
            post(new Runnable() {
                @Override
                public void run() {
                    dispatchCurrentSelected();
                }
            });
        }

        @Override
        public void onDataChanged() {
            dispatchCurrentSelected();
        }

        @Override
        public void onScrollProgress(float progress) {
            if (transformListeners.isEmpty()) {
                //Don't notify
                return;
            }
            int currentPos = getCurrentItem();
            int newCurPos = layoutManager.getNextPosition();
            // Progress is forwarded only when the manager's next position differs from the current
            // one, so both holders describe a real transition.
            if (currentPos != newCurPos) {
                dispatchScrolled(progress, currentPos, newCurPos, findViewHolderAt(currentPos), findViewHolderAt(newCurPos));
            }
        }

        @Override
        public void onOverScrollChanged(boolean overScroll) {
            if (overScrollEnabled) {
                setOverScrollMode(overScroll ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
            }
        }

        @Override
        public void onScrollStart() {
            if (transformListeners.isEmpty()) {
                //Don't notify
                return;
            }
            int curPos = layoutManager.getCurrentPosition();
            ViewHolder holder = findViewHolderAt(curPos);
            // No start event is sent if the current item has no attached view.
            if (holder != null) {
                dispatchScrollStart(holder, curPos);
            }
        }

        @Override
        public void onScrollEnd() {
            // Both lists are checked because this end event feeds both kinds of listener; the
            // transform end is dispatched before the select event, and neither fires if the
            // current item has no view.
            if (selectListeners.isEmpty() && transformListeners.isEmpty()) {
                //Don't notify
                return;
            }

            int curPos = layoutManager.getCurrentPosition();
            ViewHolder holder = findViewHolderAt(curPos);
            if (holder != null) {
                dispatchScrollEnd(holder, curPos);
                dispatchSelected(holder, curPos);
            }
        }
    }
}

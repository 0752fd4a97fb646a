/*
 * Concrete binding for fragment_video_dynamic_detail that collects six views with mapBindings,
 * passes five of them to the superclass and keeps the root LinearLayout. The only state is a dirty
 * flag that invalidateAll sets and executeBindings clears, and no view is ever written.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import io.rong.imkit.widget.FullScreenVideoView;

public class FragmentVideoDynamicDetailBindingImpl extends FragmentVideoDynamicDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers: bg_video 1, play_progress 2, video_view 3, refreshLayout 4, recycler_view 5;
     * slot 0 is the root, giving 6 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_video, 1);
        sViewsWithIds.put(R.id.play_progress, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    private final LinearLayout mboundView0;

    public FragmentVideoDynamicDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentVideoDynamicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: recyclerView takes slot 5 and
        // refreshLayout slot 4, both ahead of videoView's slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (FullScreenVideoView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after the inflation tag has been cleared from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable field is registered, so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialised with every bit set after super() returns; the constructor's invalidateAll then
     * makes it 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

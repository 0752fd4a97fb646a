/*
 * Concrete binding for activity_mine_like. An id table gives refreshLayout slot 1 and recyclerview
 * slot 2, and mapBindings fills a three-slot array from the root. The constructor casts the slots
 * into the superclass fields, keeps slot 0 as the root LinearLayout, tags the root and calls
 * invalidateAll. The class holds no variables, so binding passes only reset the dirty flags.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixvolio.berich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMineLikeBindingImpl extends ActivityMineLikeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // refreshLayout takes slot 1 and recyclerview slot 2; the count of 3 covers these two plus
        // the root.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    private final LinearLayout mboundView0;

    public ActivityMineLikeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMineLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, recyclerview first, so slot 2 is read
        // before slot 1. Swapping the indices would cast each view to the other's type and throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (SwipeRecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}

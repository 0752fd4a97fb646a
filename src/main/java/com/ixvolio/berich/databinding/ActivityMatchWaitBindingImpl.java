/*
 * Concrete binding for activity_match_wait. A static id table assigns slots 1 to 12 to the child
 * views. mapBindings fills a 13-slot array from the root. The constructor casts each slot to its
 * declared type for the superclass, then keeps slot 0 as the root LinearLayout, tags the root and
 * schedules a first pass. Binding passes only clear the dirty flags.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public class ActivityMatchWaitBindingImpl extends ActivityMatchWaitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 run in the same order as the superclass constructor parameters, so
        // bindings[i] lines up with the i-th view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.iv_result1, 3);
        sViewsWithIds.put(R.id.iv_result4, 4);
        sViewsWithIds.put(R.id.iv_upload_video, 5);
        sViewsWithIds.put(R.id.ll_go_on, 6);
        sViewsWithIds.put(R.id.tv_estimated_income, 7);
        sViewsWithIds.put(R.id.tv_go_on, 8);
        sViewsWithIds.put(R.id.tv_match_intro, 9);
        sViewsWithIds.put(R.id.tv_time_count, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.view_matching, 12);
    }
    private final LinearLayout mboundView0;

    public ActivityMatchWaitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 covers the root in slot 0 plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityMatchWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's actual class in the layout; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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

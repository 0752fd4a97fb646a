/*
 * Fills in the conversation-setting binding. On construction it walks the inflated tree once and
 * picks out the 22 views listed in sViewsWithIds plus the root ConstraintLayout, then passes them
 * to the abstract parent. There are no bound expressions, variables or observed fields, so the
 * rebinding cycle only moves mDirtyFlags. invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view. Every
 * access to mDirtyFlags after construction is guarded by the instance lock.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public class ActivityConversationSettingBindingImpl extends ActivityConversationSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to its slot in the array that mapBindings fills. Slot 0 holds the root
     * view, so numbering starts at 1. For example, R.id.cl_hide_for_him goes to slot 7, which the
     * constructor casts to ConstraintLayout for clHideForHim.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include layouts, so no nested bindings are built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_nick, 2);
        sViewsWithIds.put(R.id.img_next, 3);
        sViewsWithIds.put(R.id.constraint_layout2, 4);
        sViewsWithIds.put(R.id.switch_msg_top, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.cl_hide_for_him, 7);
        sViewsWithIds.put(R.id.switch_hide_for_him, 8);
        sViewsWithIds.put(R.id.view_hide_for_him, 9);
        sViewsWithIds.put(R.id.constraint_layout3, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.constraint_layout4, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.constraint_layout5, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.constraint_layout6, 16);
        sViewsWithIds.put(R.id.view6, 17);
        sViewsWithIds.put(R.id.constraint_layout7, 18);
        sViewsWithIds.put(R.id.view7, 19);
        sViewsWithIds.put(R.id.constraint_layout8, 20);
        sViewsWithIds.put(R.id.tv_black, 21);
        sViewsWithIds.put(R.id.view8, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConversationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: one root slot plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityConversationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed. Arguments are picked by slot
        // number in the parent constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (com.example.libbase.widget.RoundedImageView) bindings[1]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view, leaving the tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how bind and DataBindingUtil.getBinding
        // find it again later.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer has set all bits, narrowing the value to 0x1 and
        // scheduling the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
            // Called outside the lock; requestRebind only schedules executeBindings, which takes
            // the same lock itself.
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Long writes are not guaranteed atomic in Java, so the read uses the same lock as the
        // writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for layout_recommend_video_call. A static table maps view ids and the included
 * user-common layout to slots in an array. The constructor has the base class walk the view tree
 * into that array and passes each slot to the parent's fields. After that, the rebind cycle only
 * forwards work to the included binding. The state these methods share is the mDirtyFlags word,
 * guarded by synchronizing on this. invalidateAll and onChangeLayoutUserCommon set bits in it,
 * hasPendingBindings reads it, and executeBindings clears it before running the included binding.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.BR;
import com.ixvolio.berich.R;

public class LayoutRecommendVideoCallBindingImpl extends LayoutRecommendVideoCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count: 0 is the root, 1 the ConstraintLayout holding the include, 2
        // the included binding, and 3 to 10 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Records that the view in slot 1 contains one include of layout_user_common, whose
        // binding goes in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_common"},
            new int[] {2},
            new int[] {R.layout.layout_user_common});
        // Views found only by id go here. For example, R.id.iv_call is put at 9, so bindings[9]
        // becomes ivCall in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_active_time, 4);
        sViewsWithIds.put(R.id.iv_play_video, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_work_age_height, 7);
        sViewsWithIds.put(R.id.tv_sign, 8);
        sViewsWithIds.put(R.id.iv_call, 9);
        sViewsWithIds.put(R.id.tv_video_price, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRecommendVideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 11-slot array. It has to run first,
        // because super needs the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendVideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, the id 0 that onFieldChange handles.
        // Arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.example.libbase.widget.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.ixvolio.berich.databinding.LayoutUserCommonBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the marker tag that the mapping pass read from this view.
        this.constraintLayout.setTag(null);
        // Links the included binding to this one, so its rebind requests are forwarded here and it
        // is rebound during this binding's pass.
        setContainedBinding(this.layoutUserCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root finds it instead
        // of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with flag 1 (0x2) alone; the included binding is
            // invalidated separately on the next line.
            mDirtyFlags = 0x2L;
        }
        layoutUserCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set here or the included binding still has work; false only once
        // both are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUserCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutUserCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUserCommon((com.ixvolio.berich.databinding.LayoutUserCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUserCommon(com.ixvolio.berich.databinding.LayoutUserCommonBinding LayoutUserCommon, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 (0x1) and asks for a rebind. Any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change reported during the
            // pass sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutUserCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutUserCommon
        flag 1 (0x2L): null
    flag mapping end*/
}

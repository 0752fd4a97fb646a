/*
 * Concrete binding for layout_recommend_video_call_boy. A static table tells the base class which
 * slot each id-bearing view and the included user-common layout go into. The constructor maps the
 * tree once, passes the slots to the parent fields, then invalidates. Rebinding only forwards to
 * the included binding. mDirtyFlags is the shared state, read and written under a lock on this:
 * invalidateAll and onChangeLayoutUserCommon set bits, hasPendingBindings tests them, and
 * executeBindings resets them.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.BR;
import com.ixvolio.berich.R;

public class LayoutRecommendVideoCallBoyBindingImpl extends LayoutRecommendVideoCallBoyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the ConstraintLayout with the include, 2 the included
        // binding, and 3 to 6 the views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view in slot 1 holds one layout_user_common include, whose binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_common"},
            new int[] {2},
            new int[] {R.layout.layout_user_common});
        // Id-to-slot table. For example, R.id.iv_call maps to 5, so bindings[5] is passed as
        // ivCall below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_active_time, 4);
        sViewsWithIds.put(R.id.iv_call, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRecommendVideoCallBoyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree walk must finish before the private constructor, because the parent constructor
        // takes the found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendVideoCallBoyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved, id 0 in onFieldChange. Casts follow the parent's
        // parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.example.libbase.widget.RoundedImageView) bindings[3]
            , (com.ixvolio.berich.databinding.LayoutUserCommonBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the mapping marker tag from the container view.
        this.constraintLayout.setTag(null);
        // Registers this as the container of the included binding, so that binding's rebind
        // requests come back through this one.
        setContainedBinding(this.layoutUserCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a repeat bind on it reuses the instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2 only; earlier bits are dropped, and the include is
            // invalidated on its own just after.
            mDirtyFlags = 0x2L;
        }
        layoutUserCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work if a local flag is still set, then falls back to asking the included
        // binding.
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
        // Ignores the value and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the include shares the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutUserCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is known; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUserCommon((com.ixvolio.berich.databinding.LayoutUserCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUserCommon(com.ixvolio.berich.databinding.LayoutUserCommonBinding LayoutUserCommon, int fieldId) {
        // A BR._all change sets flag 0 (0x1); a specific field id returns false and triggers
        // nothing.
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
            // Reset happens before the include's pass, so bits set during that pass survive for
            // the next one.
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

/*
 * Concrete binding for layout_search_item. Static tables assign each id-bearing view and the
 * included user-common layout a slot in an array. The constructor has the base class walk the tree
 * into that array, passes the slots to the parent fields, and invalidates. Its rebind cycle
 * forwards work only to the included binding. All methods share the mDirtyFlags word under a lock
 * on this: invalidateAll and onChangeLayoutUserCommon set bits, hasPendingBindings checks them,
 * and executeBindings clears them before running the include.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.BR;
import com.ixvolio.berich.R;

public class LayoutSearchItemBindingImpl extends LayoutSearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total: 0 is the root, 1 the ConstraintLayout containing the include, 2 the
        // included binding, and 3 to 9 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1's view contains one include of layout_user_common, whose binding is stored at
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_common"},
            new int[] {2},
            new int[] {R.layout.layout_user_common});
        // Ids to slots. For example, R.id.tv_nick goes to 4, and bindings[4] is passed last as
        // tvNick, since the parent's parameter order differs from slot order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_nick, 4);
        sViewsWithIds.put(R.id.ll_sex, 5);
        sViewsWithIds.put(R.id.tv_age, 6);
        sViewsWithIds.put(R.id.tv_intro, 7);
        sViewsWithIds.put(R.id.tv_concern, 8);
        sViewsWithIds.put(R.id.iv_chat, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten-slot array in one pass over root, before the parent
        // constructor needs the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable local field, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.example.libbase.widget.RoundedImageView) bindings[3]
            , (com.ixvolio.berich.databinding.LayoutUserCommonBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the marker tag the mapping pass used on this container.
        this.constraintLayout.setTag(null);
        // Makes this the container of the included binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutUserCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so binding the same view again returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to 0x2 alone, discarding earlier bits; the include is invalidated
            // separately.
            mDirtyFlags = 0x2L;
        }
        layoutUserCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the included binding is asked only if none are
        // set.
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
        // Stores nothing and reports every id as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include receives the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutUserCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the sole observed slot; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUserCommon((com.ixvolio.berich.databinding.LayoutUserCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUserCommon(com.ixvolio.berich.databinding.LayoutUserCommonBinding LayoutUserCommon, int fieldId) {
        // Only a BR._all notification marks flag 0 (0x1) and returns true.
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
            // Clearing first means a change raised while the include binds sets a fresh bit
            // instead of being wiped.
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

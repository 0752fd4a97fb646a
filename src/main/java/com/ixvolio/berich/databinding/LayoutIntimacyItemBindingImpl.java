/*
 * Concrete binding for the intimacy item. mapBindings walks the tree into an eight-slot array: the
 * root ConstraintLayout at slot 0, the included user layout's binding at slot 1, and the six ID'd
 * views at slots 2 to 7. The included binding is registered as observed field 0, so its changes
 * set bit 0x1 of mDirtyFlags, while invalidateAll sets bit 0x2 and cascades to it. Pending checks,
 * the lifecycle owner and each bind pass are forwarded to the included binding after this binding
 * handles its own part.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public class LayoutIntimacyItemBindingImpl extends LayoutIntimacyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Include found under root index 0: the tag layout_user_common fills slot 1 and is
        // inflated from R.layout.layout_user_common.
        sIncludes.setIncludes(0, new String[]{"layout_user_common"}, new int[]{1}, new int[]{R.layout.layout_user_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array; for example tv_nick maps to 3, so bindings[3]
        // becomes the tvNick argument.
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_nick, 3);
        sViewsWithIds.put(R.id.tv_sign, 4);
        sViewsWithIds.put(R.id.ll_sex, 5);
        sViewsWithIds.put(R.id.tv_age, 6);
        sViewsWithIds.put(R.id.tv_intimacy, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout can still have pending work when this binding's own flags are clear.
        if (layoutUserCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is kept for changes reported by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the included layout is rebound in the same pass.
        layoutUserCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout observes with the same lifecycle.
        this.layoutUserCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUserCommon((LayoutUserCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUserCommon(LayoutUserCommonBinding LayoutUserCommon, int fieldId) {
        // Only a whole-object change of the included binding marks this one dirty; any other field
        // ID returns false and is ignored.
        if (fieldId == com.ixvolio.berich.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public LayoutIntimacyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutIntimacyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, the included binding alone; arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[2]
            , (com.ixvolio.berich.databinding.LayoutUserCommonBinding) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Registers the included binding as observed field 0, so its change notices reach
        // onFieldChange.
        setContainedBinding(this.layoutUserCommon);
            this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer at the end of the class has already run by now, so the 0x2 written
        // here is the value that stands.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flushes the included layout's own bindings as part of this pass, after this binding's
        // flags are cleared.
        executeBindingsOn(layoutUserCommon);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

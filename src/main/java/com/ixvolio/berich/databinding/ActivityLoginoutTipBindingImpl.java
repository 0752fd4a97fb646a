/*
 * Concrete binding for activity_loginout_tip that binds no variables. Three view ids map to slots
 * 1 to 3, and mapBindings fills four slots with the root at 0. The private constructor casts those
 * slots into the parent's fields. mDirtyFlags tracks only a pending rebind: invalidateAll sets it
 * to 1 and executeBindings clears it.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public class ActivityLoginoutTipBindingImpl extends ActivityLoginoutTipBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers must stay in step with the indexes read in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.btnAgree, 1);
        sViewsWithIds.put(R.id.tv_top, 2);
        sViewsWithIds.put(R.id.tv2, 3);
    }

    public ActivityLoginoutTipBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: three ids plus the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLoginoutTipBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // tv2 comes from slot 3 and tvTop from slot 2, reversing their order in the table to match
        // the parent's parameter order.
        super(dataBindingComponent, view, 0, (Button) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // All bits start set, then invalidateAll narrows the value to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding on the view.
        this.mboundView0.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Asks the framework to schedule executeBindings, which here only resets the flag.
        requestRebind();
    }

    /**
     * Always returns false because nothing is observed.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id without storing anything.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

/*
 * Concrete binding for activity_loginout_reason that binds no variables. A static table gives each
 * of the seventeen view ids a slot from 1 to 17. mapBindings fills an eighteen-entry array, and
 * the private constructor casts those entries into the parent's fields. mDirtyFlags only records a
 * pending rebind: invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it
 * to 0 without changing any view.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public class ActivityLoginoutReasonBindingImpl extends ActivityLoginoutReasonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots follow layout order rather than field order. For example, frm1, btn1 and view2
     * take 4, 5 and 6, and frm2, btn2 and view3 take 7, 8 and 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.btnAgree, 1);
        sViewsWithIds.put(R.id.tv_go_customer, 2);
        sViewsWithIds.put(R.id.tv_reason_tip, 3);
        sViewsWithIds.put(R.id.frm1, 4);
        sViewsWithIds.put(R.id.btn1, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.frm2, 7);
        sViewsWithIds.put(R.id.btn2, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.frm3, 10);
        sViewsWithIds.put(R.id.btn3, 11);
        sViewsWithIds.put(R.id.view4, 12);
        sViewsWithIds.put(R.id.tv1, 13);
        sViewsWithIds.put(R.id.edit_phone, 14);
        sViewsWithIds.put(R.id.edit_code, 15);
        sViewsWithIds.put(R.id.tv_get_code, 16);
        sViewsWithIds.put(R.id.tv2, 17);
    }

    public ActivityLoginoutReasonBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eighteen slots are needed: seventeen ids plus the root at index 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private ActivityLoginoutReasonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Traced with the table: btn1 is slot 5, btnAgree slot 1, editCode slot 15, tvReasonTip
        // slot 3 and view4 slot 12. Each cast must keep pointing at the slot recorded above.
        super(dataBindingComponent, view, 0, (Button) bindings[5], (Button) bindings[8], (Button) bindings[11], (Button) bindings[1], (EditText) bindings[15], (EditText) bindings[14], (FrameLayout) bindings[4], (FrameLayout) bindings[7], (FrameLayout) bindings[10], (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[6], (View) bindings[9], (View) bindings[12]);
        // All bits start set, and invalidateAll narrows the value to 1.
        this.mDirtyFlags = -1;
        // Slot 0 is the root view that mapBindings supplies, cast to the ConstraintLayout used as
        // this layout's root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
            // Any nonzero value counts as pending, so the state is true from construction until
            // executeBindings runs.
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
        requestRebind();
    }

    /**
     * Always returns false because nothing is observed.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id while storing nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

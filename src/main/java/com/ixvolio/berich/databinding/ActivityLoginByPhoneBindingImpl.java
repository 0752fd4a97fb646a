/*
 * Concrete binding for activity_login_by_phone that has no variables and no observed fields. The
 * static sViewsWithIds table maps each view id to a slot in the array that mapBindings fills. The
 * private constructor casts those slots into the parent's final fields. mDirtyFlags only records
 * whether a rebind is pending. invalidateAll sets the flag to 1 and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public class ActivityLoginByPhoneBindingImpl extends ActivityLoginByPhoneBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root view, so view ids start at 1. That is why mapBindings is asked for 6
     * slots: five views plus the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.edit_phone, 2);
        sViewsWithIds.put(R.id.tv_get_code, 3);
        sViewsWithIds.put(R.id.edit_code, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
    }

    public ActivityLoginByPhoneBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLoginByPhoneBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order and argument order differ. For example, editCode comes from slot 4 and
        // editPhone from slot 2, so any change to the table above must be mirrored in these casts.
        super(dataBindingComponent, view, 0, (EditText) bindings[4], (EditText) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        // All bits start set, and invalidateAll below immediately narrows the value to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the view.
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
            // Any nonzero value, whether -1 or 1, counts as pending.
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
     * Returns false because there are no observed fields, so no field change triggers a rebind.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id, so any variable is accepted and ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

/*
 * Concrete binding for activity_complement_info. A static table gives six view ids slots 1 to 6,
 * mapBindings fills a seven-slot array from the view tree, and the private constructor passes
 * those slots to the parent in parameter order rather than slot order, keeping slot 0 as the root
 * LinearLayout. Without variables or observed fields, executeBindings only clears the dirty flag.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public class ActivityComplementInfoBindingImpl extends ActivityComplementInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this table, not the parent's parameter order: rg_sex is 1, rb_male 2,
        // rb_female 3, edit_nick 4, edit_age 5 and tv_submit 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_sex, 1);
        sViewsWithIds.put(R.id.rb_male, 2);
        sViewsWithIds.put(R.id.rb_female, 3);
        sViewsWithIds.put(R.id.edit_nick, 4);
        sViewsWithIds.put(R.id.edit_age, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }
    private final LinearLayout mboundView0;

    public ActivityComplementInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 7 covers the six mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityComplementInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are read from the slot table in the parent's parameter order: editAge
        // comes first, so it takes bindings[5] (edit_age), followed by 4, 3, 2, 1 and then 6.
        super(bindingComponent, root, 0, (EditText) bindings[5], (EditText) bindings[4], (RadioButton) bindings[3],
            (RadioButton) bindings[2], (RadioGroup) bindings[1], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit under the lock, then requests a rebind.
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
        // Returns true for any id and keeps no value.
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

    /**
     * All bits are set at first, then narrowed to 0x1 by the constructor and cleared to 0 by
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the accosted-data item, with no variables and no observed fields.
 * mapBindings fills four slots: the root ConstraintLayout at 0, and the ID'd image, checkbox and
 * name views at 1 to 3. The constructor passes these slots to the superclass in its parameter
 * order. mDirtyFlags only records whether the empty bind pass has run.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public class LayoutItemAccostedDataBindingImpl extends LayoutItemAccostedDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        // Values are slots in the bindings array; checkbox maps to 2, so bindings[2] is the first
        // view argument to the superclass.
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    /**
     * All bits set, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LayoutItemAccostedDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 is the root plus the three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutItemAccostedDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[2]
        , (RoundedImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        );
        // this.root is the ConstraintLayout field taken from bindings[0]; the bare root parameter
        // is the same view typed as View.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and asks for the first bind pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

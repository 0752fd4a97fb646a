/*
 * Fills the pop data layout's eleven TextView fields from one walk of the view tree and keeps a
 * single dirty bit. mapBindings stores each view in the array slot given by its id. The private
 * constructor passes slots 1 to 11 in order to the superclass, tags the root and calls
 * invalidateAll, and each rebind only clears the bit.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public class FragmentPopDataBindingImpl extends FragmentPopDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the superclass parameter order one for one; for example,
        // tv_direct_pay at 1 becomes tvDirectPay and tv_sum at 11 becomes tvSum.
        sViewsWithIds.put(R.id.tv_direct_pay, 1);
        sViewsWithIds.put(R.id.tv_direct_pay_demon, 2);
        sViewsWithIds.put(R.id.tv_direct_pay_vip_demon, 3);
        sViewsWithIds.put(R.id.tv_direct_person, 4);
        sViewsWithIds.put(R.id.tv_direct_vip_pay, 5);
        sViewsWithIds.put(R.id.tv_indirect_pay, 6);
        sViewsWithIds.put(R.id.tv_indirect_pay_diamond, 7);
        sViewsWithIds.put(R.id.tv_indirect_pay_vip, 8);
        sViewsWithIds.put(R.id.tv_indirect_pay_vip_diamond, 9);
        sViewsWithIds.put(R.id.tv_indirect_person, 10);
        sViewsWithIds.put(R.id.tv_sum, 11);
    }
    private final LinearLayout mboundView0;

    public FragmentPopDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 12 is the root at slot 0 plus eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentPopDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag the tree walk read from the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requests a rebind on a later frame rather than running it now.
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
        // The layout has no variables, so every id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, since no expressions update the text views.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at first, then set to 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the recharge-coins layout to typed view fields without any data expressions. The
 * constructor walks the inflated view tree once and collects the root plus eight views that have
 * ids into an array. It hands those views to the parent's fields and tags the root with this
 * binding. The dirty-flag cycle (invalidateAll, requestRebind, executeBindings) only sets and
 * clears one bit, because no variables or observables feed the views.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public class ActivityRechargeCoinsBindingImpl extends ActivityRechargeCoinsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so these ids
        // fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_bottom, 3);
        sViewsWithIds.put(R.id.tv_charge, 4);
        sViewsWithIds.put(R.id.tv_gold_num, 5);
        sViewsWithIds.put(R.id.tv_record, 6);
        sViewsWithIds.put(R.id.tv_score_num, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    private final LinearLayout mboundView0;

    public ActivityRechargeCoinsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 9 is the eight mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityRechargeCoinsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The recycler
        // view lives in slot 8 but is the third argument, so editing either list alone mismatches
        // a cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag the binding library placed on the root, which mapBindings has
        // already used to locate it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, as there are no variables; any nonzero value means a rebind
            // is pending.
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
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before any
     * rebind can run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

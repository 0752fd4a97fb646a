/*
 * Concrete binding for fragment_recharge: the constructor finds eight views through mapBindings,
 * hands seven of them to the superclass fields and keeps the root LinearLayout itself. The layout
 * binds no variables or observable fields, so the dirty-flag methods only track whether a rebind
 * is pending, and executeBindings clears that flag without touching any view.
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

public class FragmentRechargeBindingImpl extends FragmentRechargeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * ids take 1 to 7 and the array needs 8 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout_ali, 1);
        sViewsWithIds.put(R.id.constraint_layout_wechat, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.tv_alipay_active, 4);
        sViewsWithIds.put(R.id.tv_gold_num, 5);
        sViewsWithIds.put(R.id.tv_wechat_pay_active, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }
    private final LinearLayout mboundView0;

    public FragmentRechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments go in the superclass order, not slot order: recyclerview is slot 7 but the fourth
     * view argument, and tvAlipayActive is slot 4 but the fifth.
     */
    private FragmentRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout root carried from inflation, and setRootTag then records this
        // binding on the root view so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag; setting it and requesting a rebind schedules
            // executeBindings.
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
     * Starts with every bit set once super() returns; the constructor's invalidateAll then narrows
     * it to 0x1 before the first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the recharge-success layout. The constructor collects the root and thirteen
 * views with ids in one pass over the view tree, then passes the thirteen views to the parent's
 * fields. It tags the root so the binding can be found from the view. With no variables to bind,
 * the single dirty bit is set by invalidateAll and cleared by executeBindings without touching any
 * view.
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
import com.ixvolio.berich.R;

public class ActivityRechargeSuccessBindingImpl extends ActivityRechargeSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the thirteen ids take slots 1 to 13; a new id needs a new slot
        // here, a larger array size, and a matching argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_first_coins, 3);
        sViewsWithIds.put(R.id.iv_pay_coins, 4);
        sViewsWithIds.put(R.id.tv_buy_coins, 5);
        sViewsWithIds.put(R.id.tv_coins_save, 6);
        sViewsWithIds.put(R.id.tv_done, 7);
        sViewsWithIds.put(R.id.tv_first_coins, 8);
        sViewsWithIds.put(R.id.tv_get_awards, 9);
        sViewsWithIds.put(R.id.tv_label_first_coins, 10);
        sViewsWithIds.put(R.id.tv_label_pay_coins, 11);
        sViewsWithIds.put(R.id.tv_pay_coins, 12);
        sViewsWithIds.put(R.id.tv_total_coins, 13);
    }
    private final LinearLayout mboundView0;

    public ActivityRechargeSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 equals thirteen id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityRechargeSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order happens to match the parent's parameter order, from
        // constraintLayoutTitle through tvTotalCoins; the parameter order is what decides each
        // argument's position.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        // The root is cast to LinearLayout, so changing the layout's root element type breaks this
        // cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since executeBindings reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to write to views.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_certification_center. A static table gives each of fourteen view
 * ids an array slot from 1 to 14, mapBindings fills a fifteen-slot array from the view tree, and
 * the private constructor casts slots 1 to 14 into the parent's fields and keeps slot 0 as the
 * root LinearLayout. The layout holds no variables or observed fields, so a rebind only resets the
 * dirty flag.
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

public class ActivityCertificationCenterBindingImpl extends ActivityCertificationCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the parent constructor's parameter order; for example, iv_award goes
        // to 5, which the constructor casts to ImageView and passes as ivAward.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout1, 1);
        sViewsWithIds.put(R.id.constraint_layout2, 2);
        sViewsWithIds.put(R.id.constraint_layout3, 3);
        sViewsWithIds.put(R.id.constraint_layout4, 4);
        sViewsWithIds.put(R.id.iv_award, 5);
        sViewsWithIds.put(R.id.iv_man_next, 6);
        sViewsWithIds.put(R.id.iv_name_next, 7);
        sViewsWithIds.put(R.id.iv_phone, 8);
        sViewsWithIds.put(R.id.iv_phone_next, 9);
        sViewsWithIds.put(R.id.iv_shiming, 10);
        sViewsWithIds.put(R.id.iv_zhenren, 11);
        sViewsWithIds.put(R.id.tv_man_statue, 12);
        sViewsWithIds.put(R.id.tv_name_statue, 13);
        sViewsWithIds.put(R.id.tv_phone_statue, 14);
    }
    private final LinearLayout mboundView0;

    public ActivityCertificationCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 15 is the fourteen mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityCertificationCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding a view of another type would throw ClassCastException here, so each cast
        // must agree with the id table.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit under the lock so the thread running executeBindings sees
            // it, then schedules the rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field is observed and a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialised to all ones; the constructor's invalidateAll lowers it to 0x1 and
     * executeBindings lowers it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

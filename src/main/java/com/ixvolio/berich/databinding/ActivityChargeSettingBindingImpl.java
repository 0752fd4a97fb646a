/*
 * Concrete binding for activity_charge_setting. A static table assigns eight view ids to slots 1
 * to 8, mapBindings fills a nine-slot array from the view tree, and the private constructor casts
 * those slots into the parent's fields in order and keeps slot 0 as the root LinearLayout. With no
 * variables or observed fields, executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public class ActivityChargeSettingBindingImpl extends ActivityChargeSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order matches the parent's parameter order: for example, switch_voice maps to 3,
        // and bindings[3] is passed as switchVoice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout1, 1);
        sViewsWithIds.put(R.id.switch_video, 2);
        sViewsWithIds.put(R.id.switch_voice, 3);
        sViewsWithIds.put(R.id.tv_msg_price, 4);
        sViewsWithIds.put(R.id.tv_subtitle1, 5);
        sViewsWithIds.put(R.id.tv_subtitle2, 6);
        sViewsWithIds.put(R.id.tv_video_price, 7);
        sViewsWithIds.put(R.id.tv_voice_price, 8);
    }
    private final LinearLayout mboundView0;

    public ActivityChargeSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 9 is eight mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityChargeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to agree with the id table, otherwise a ClassCastException is thrown when
        // the binding is created.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Switch) bindings[2]
            , (Switch) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit and schedules executeBindings.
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
        // Any variable is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (localFieldCount is 0), so nothing here calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set; the constructor brings this to 0x1, and executeBindings brings it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Locates the activity_heart_beat views once, when constructed, and passes them to the
 * ActivityHeartBeatBinding fields. mapBindings fills an array using the static id-to-slot table,
 * and the private constructor casts each slot into the matching superclass parameter. The layout
 * declares no variables or observed fields, so the binding cycle reduces to setting and clearing
 * one dirty flag.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public class ActivityHeartBeatBindingImpl extends ActivityHeartBeatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 9 in the same order as the superclass parameters; for example
        // tv_content maps to 8 and arrives as tvContent.
        sViewsWithIds.put(R.id.audit_heart_add, 1);
        sViewsWithIds.put(R.id.audit_heart_audit, 2);
        sViewsWithIds.put(R.id.audit_heart_content, 3);
        sViewsWithIds.put(R.id.img3, 4);
        sViewsWithIds.put(R.id.iv_edit, 5);
        sViewsWithIds.put(R.id.iv_edit2, 6);
        sViewsWithIds.put(R.id.tv_audi_time, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_heart_auidit, 9);
    }
    private final LinearLayout mboundView0;

    public ActivityHeartBeatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityHeartBeatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any set bit means a pass is pending; in this class only executeBindings returns the
            // flag to 0.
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
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

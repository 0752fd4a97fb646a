/*
 * Concrete binding for activity_login_quick that binds no variables. Each of the seven view ids is
 * given a fixed slot, and mapBindings fills an array of eight entries with slot 0 for the root.
 * The private constructor casts each slot into the matching parent field. mDirtyFlags tracks only
 * a pending rebind: invalidateAll sets it to 1, and executeBindings resets it to 0 without
 * updating any view.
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

public class ActivityLoginQuickBindingImpl extends ActivityLoginQuickBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the indexes read in the private constructor. Moving an id
     * here without updating the casts assigns the wrong view or throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_quickly_login, 1);
        sViewsWithIds.put(R.id.tv3, 2);
        sViewsWithIds.put(R.id.iv_phone_login, 3);
        sViewsWithIds.put(R.id.iv_wechat_login, 4);
        sViewsWithIds.put(R.id.ll_protocol, 5);
        sViewsWithIds.put(R.id.iv_protocol, 6);
        sViewsWithIds.put(R.id.tv_protocol, 7);
    }

    public ActivityLoginQuickBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eight slots are needed: seven ids plus the root at index 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLoginQuickBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The arguments are reordered from slot order. For example, ivPhoneLogin comes from slot
        // 3, ivWechatLogin from slot 4 and tvQuicklyLogin from slot 1.
        super(dataBindingComponent, view, 0, (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[1]);
        // All bits start set, then invalidateAll reduces the value to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root view so that later lookups on that view can find it.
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
     * Returns false because no observable fields are registered.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id, so setting any variable has no effect.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

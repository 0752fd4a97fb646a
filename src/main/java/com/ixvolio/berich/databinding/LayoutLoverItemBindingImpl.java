/*
 * Binds layout_lover_item, whose root includes layout_user_common, and keeps that nested binding
 * in step with its own state. mapBindings fills eight slots: the root at 0, the included binding
 * at 1, and six id'd views at 2 to 7. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to layoutUserCommon, and executeBindings finishes by running the nested binding's
 * pending work. Two dirty bits are used: 0x2 is set by invalidateAll and 0x1 is set when the
 * nested binding reports a change.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.ixvolio.berich.R;

public class LayoutLoverItemBindingImpl extends LayoutLoverItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(8) matches the eight-slot array. setIncludes(0, ...) records that the
        // include tagged layout_user_common sits under the view in slot 0, which is the root, and
        // that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_user_common"}, new int[] {1}, new int[] {R.layout.layout_user_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.ll_sex, 3);
        sViewsWithIds.put(R.id.tv_age, 4);
        sViewsWithIds.put(R.id.tv_intimacy, 5);
        sViewsWithIds.put(R.id.tv_lover_time, 6);
        sViewsWithIds.put(R.id.tv_nick, 7);
    }
    private final LinearLayout mboundView0;

    public LayoutLoverItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutLoverItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the nested binding is the only observed field, with local
        // id 0, and onFieldChange switches on that id.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (LayoutUserCommonBinding) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this object as the container of the nested binding, so the nested binding's
        // rebind requests go through this one.
        setContainedBinding(this.layoutUserCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks the whole binding dirty, while 0x1 is kept for changes reported by
            // layoutUserCommon.
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so both bindings are dirty before a single
        // rebind is requested.
        layoutUserCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, because this binding's
        // executeBindings is what runs it.
        if (layoutUserCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are held here or passed on to the nested binding; every id is reported as
        // set and the value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes the same lifecycle as this binding.
        layoutUserCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutUserCommon((LayoutUserCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutUserCommon(LayoutUserCommonBinding layoutUserCommon, int fieldId) {
        // Only the BR._all id marks this binding dirty; any other field id from the nested binding
        // is reported as unhandled.
        if (fieldId == com.ixvolio.berich.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock before the nested binding runs, so a change it
        // signals during that run sets a new bit instead of being lost.
        executeBindingsOn(layoutUserCommon);
    }

    /**
     * Starts as all ones, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

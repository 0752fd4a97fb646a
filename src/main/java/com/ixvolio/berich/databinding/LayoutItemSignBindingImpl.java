/*
 * Maps an inflated tree onto LayoutItemSignBinding's four fields. mapBindings fills five slots,
 * with the root at 0 and the ids img_sign, top_con, tv_name and tv_top at 1 to 4. The private
 * constructor casts those slots in that order into the superclass. One dirty-flag word, accessed
 * under the instance lock, links invalidateAll, hasPendingBindings and executeBindings, and
 * executeBindings only clears it.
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

public class LayoutItemSignBindingImpl extends LayoutItemSignBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot order matches the superclass parameter order, and slot 0 stays free for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_sign, 1);
        sViewsWithIds.put(R.id.top_con, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_top, 4);
    }
    private final LinearLayout mboundView0;

    public LayoutItemSignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutItemSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Throws ClassCastException unless the root is a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the mapping tag first lets setRootTag leave this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only resets the flag.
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
        // Accepts any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags only. No view content comes from the binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so the binding is pending before the constructor narrows the flags.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

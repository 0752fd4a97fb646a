/*
 * Finds the six id-bearing views of the bind-record item in one scan of the view tree and passes
 * them to the superclass constructor. The root LinearLayout is kept in slot 0. The layout has no
 * variables or expressions, so a rebind only resets the single dirty flag.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public class ItemBindRecordBindingImpl extends ItemBindRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.recyclerview is given the last slot, 6, even though the superclass lists the
        // RecyclerView third.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAuditStatue, 1);
        sViewsWithIds.put(R.id.imgHead, 2);
        sViewsWithIds.put(R.id.tvId, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvReason, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }
    private final LinearLayout mboundView0;

    public ItemBindRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 7 covers the root at slot 0 and the six mapped ids at slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemBindRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered to match the superclass signature. For example, bindings[6]
        // is passed third as the RecyclerView, and bindings[3] to bindings[5] follow as tvId,
        // tvName and tvReason.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag used to locate the root, so that setRootTag can attach this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and queues the first executeBindings.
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
            // A non-zero flag means a rebind has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so the only effect is clearing the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones by its initializer right after super() returns, then replaced by
     * invalidateAll's 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

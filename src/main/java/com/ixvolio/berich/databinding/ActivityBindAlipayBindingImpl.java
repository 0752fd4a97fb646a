/*
 * Concrete binding for activity_bind_alipay. mapBindings walks the view tree and fills a 4-slot
 * array, placing the root in slot 0 and each id view at the index sViewsWithIds gives it. The
 * constructor passes slots 1 to 3 to the base class and tags the root. The rebind cycle only sets
 * and clears mDirtyFlags, because the layout has no variables.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public class ActivityBindAlipayBindingImpl extends ActivityBindAlipayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id btn_next becomes bindings[1], which is cast to Button and
        // becomes btnNext.
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.edit_account, 2);
        sViewsWithIds.put(R.id.edit_name, 3);
    }
    private final LinearLayout mboundView0;

    public ActivityBindAlipayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots, for the root and three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBindAlipayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; a nonzero value makes hasPendingBindings return true.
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
        // Any variable id is accepted and ignored, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll overwrites this with 1 right after the initializer runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

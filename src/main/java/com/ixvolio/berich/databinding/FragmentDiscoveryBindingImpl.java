/*
 * Builds the discovery fragment binding from an inflated view. It maps the root and seven
 * id-tagged views into an eight-slot array, passes slots 1 to 7 to the base class as public
 * fields, and keeps slot 0 as the root. There are no variables or expressions, so the rebind cycle
 * only sets and clears a single dirty bit.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public class FragmentDiscoveryBindingImpl extends FragmentDiscoveryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings reserves slot 0 for the root view.
        sViewsWithIds.put(R.id.iv_close_warn, 1);
        sViewsWithIds.put(R.id.iv_dynamic_notice, 2);
        sViewsWithIds.put(R.id.iv_publish, 3);
        sViewsWithIds.put(R.id.ll_community_norms, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_unread, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    private final LinearLayout mboundView0;

    public FragmentDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In this layout the slot order matches the parameter order, ivCloseWarn from slot 1
        // through viewpager from slot 7.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ExtendTabLayout) bindings[5]
            , (View) bindings[6]
            , (ViewPager) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag that mapBindings used to find the root is cleared now that the root has
        // been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field default with a single dirty bit and requests the first
        // rebind before the binding is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so other threads can still read the flags while the rebind is
        // being scheduled.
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
        // The local field count passed to super is 0, so no observable is registered and nothing
        // can start a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the super constructor returns but before the constructor body, so
     * this all-ones value lasts only until invalidateAll sets the flags to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the activity_wealth_charm_level layout, whose root is a LinearLayout holding a back
 * button, a tab strip, a top view and a pager located by id. The id table tells mapBindings which
 * slot of the view array each view goes into. The private constructor reorders those slots into
 * the base constructor's parameter order. The dirty flags only record a pending rebind, since
 * executeBindings has no expressions to evaluate.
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

public class ActivityWealthCharmLevelBindingImpl extends ActivityWealthCharmLevelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 4 in layout order, with slot 0 kept for the root, so the array
        // size is 5.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_top, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    private final LinearLayout mboundView0;

    public ActivityWealthCharmLevelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityWealthCharmLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order is ivBack, tabLayout, viewPager, viewTop. viewPager is
        // therefore read from slot 4 and viewTop from slot 3, which is the reverse of their slot
        // order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ExtendTabLayout) bindings[2]
            , (ViewPager) bindings[4]
            , (View) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on the root view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, which fits the zero observed fields declared to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

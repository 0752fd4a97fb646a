/*
 * Finds the twelve views with ids in activity_lover_zone once, at construction, and passes them to
 * the ActivityLoverZoneBinding constructor, keeping the NestedScrollView root in its own field.
 * mapBindings uses the static table to put each view in an array slot, and the private constructor
 * casts every slot to its expected widget type. There are no variables or observed fields, so
 * invalidateAll and executeBindings only set and clear one dirty flag.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ViewPagerForScrollView;

public class ActivityLoverZoneBindingImpl extends ActivityLoverZoneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 follow this table; for example view_pager maps to 12 and is cast to
        // ViewPagerForScrollView.
        sViewsWithIds.put(R.id.img11, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_tab, 3);
        sViewsWithIds.put(R.id.iv_top, 4);
        sViewsWithIds.put(R.id.iv_unbind, 5);
        sViewsWithIds.put(R.id.left_head, 6);
        sViewsWithIds.put(R.id.ll_vp, 7);
        sViewsWithIds.put(R.id.right_head, 8);
        sViewsWithIds.put(R.id.tab1, 9);
        sViewsWithIds.put(R.id.tab2, 10);
        sViewsWithIds.put(R.id.tab3, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    private final NestedScrollView mboundView0;

    public ActivityLoverZoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0 and the twelve listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLoverZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in ascending order from 1 to 12, so the superclass parameters must list
        // the views in that same sequence.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (RoundedImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RoundedImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ViewPagerForScrollView) bindings[12]
            );
        // The root is expected to be a NestedScrollView; any other type throws ClassCastException
        // at this cast.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initialization, so the all-ones value is replaced with 1 before a
        // rebind is requested.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

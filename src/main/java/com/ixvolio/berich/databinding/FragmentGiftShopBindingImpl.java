/*
 * Builds the gift shop fragment binding from an inflated view. mapBindings fills an eight-slot
 * array from the root and seven id-tagged views. The constructor then reorders those slots into
 * the base class's parameter order. There are no expressions, so the rebind cycle only sets and
 * clears a single dirty bit.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public class FragmentGiftShopBindingImpl extends FragmentGiftShopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow this id order, not the field order: pager is 6 and recycle_cnt is 7,
        // although both come before tabLayout in the field list.
        sViewsWithIds.put(R.id.btn_recharge, 1);
        sViewsWithIds.put(R.id.btn_send, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_rest_money, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.recycle_cnt, 7);
    }
    private final LinearLayout mboundView0;

    public FragmentGiftShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentGiftShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments pick slots by parameter position. For example, the third parameter, pager,
        // reads slot 6, and the fifth, tabLayout, reads slot 3. Keep the slot indexes in step with
        // the id map when views are added.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (ViewPager) bindings[6]
            , (RecyclerView) bindings[7]
            , (ExtendTabLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is cleared once the root is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and schedules the first rebind.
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
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing, and the result is true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones default is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

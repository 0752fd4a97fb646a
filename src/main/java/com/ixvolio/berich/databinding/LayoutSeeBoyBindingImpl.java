/*
 * Binds a layout whose root contains a ConstraintLayout that in turn includes layout_user_common,
 * along with eleven views found by id. mapBindings fills fourteen slots: the root at 0, that
 * ConstraintLayout at 1, the included binding at 2, and the id'd views at 3 to 13. The private
 * constructor passes these slots to the parent in the parent's argument order. Invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to layoutUserCommon. Two
 * dirty bits are kept: 0x2 for full invalidation and 0x1 for a change reported by the nested
 * binding.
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
import androidx.lifecycle.LifecycleOwner;
import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public class LayoutSeeBoyBindingImpl extends LayoutSeeBoyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The fourteen entries match the array length. setIncludes(1, ...) places the
        // layout_user_common include under the view in slot 1, the ConstraintLayout, and puts its
        // binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"layout_user_common"}, new int[] {2}, new int[] {R.layout.layout_user_common});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 are taken by the root, the ConstraintLayout and
        // the included binding.
        sViewsWithIds.put(R.id.constraint_layout_cf, 3);
        sViewsWithIds.put(R.id.constraint_layout_ml, 4);
        sViewsWithIds.put(R.id.img_cfz, 5);
        sViewsWithIds.put(R.id.img_mlz, 6);
        sViewsWithIds.put(R.id.iv_conversation, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_active_time, 9);
        sViewsWithIds.put(R.id.tv_cfz, 10);
        sViewsWithIds.put(R.id.tv_mlz, 11);
        sViewsWithIds.put(R.id.tv_nick, 12);
        sViewsWithIds.put(R.id.tv_work_age_height, 13);
    }
    private final LinearLayout mboundView0;

    public LayoutSeeBoyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 14 must match both the IncludedLayouts size and the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutSeeBoyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example, slot 8 comes
        // before slot 2, which comes before slot 9. The local field count of 1 is for the nested
        // binding.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RoundedImageView) bindings[8]
            , (LayoutUserCommonBinding) bindings[2]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no entry in sViewsWithIds, so mapBindings located it by its tag; that tag is
        // cleared here in the same way as the root's.
        this.constraintLayout.setTag(null);
        // Makes this object the container of the nested binding, so rebind requests from the
        // include go through this binding.
        setContainedBinding(this.layoutUserCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 invalidates this binding as a whole, and 0x1 is reserved for
            // onChangeLayoutUserCommon.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so both bindings are dirty when the single rebind runs.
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
        // Pending work in the include also counts, because it only runs through this binding's
        // executeBindings.
        if (layoutUserCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here or in what this binding forwards, so each id is reported as set
        // and the value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout so that both observe one lifecycle.
        layoutUserCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the nested binding, which is the only observed field given the
                // count of 1 passed to the parent.
                return onChangeLayoutUserCommon((LayoutUserCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutUserCommon(LayoutUserCommonBinding layoutUserCommon, int fieldId) {
        // Only the BR._all id sets bit 0x1 and returns true; other ids leave the flags untouched
        // and return false.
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
        // Runs after the flags are cleared, so a change the include reports during this call sets
        // a new bit instead of being erased.
        executeBindingsOn(layoutUserCommon);
    }

    /**
     * Starts as all ones, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

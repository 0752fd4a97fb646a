/*
 * Gives typed access to the views of a ConstraintLayout-rooted screen. The constructor walks the
 * root's view tree once, puts each view whose id is in the static table into a fixed slot of an
 * array, and hands those slots to the parent constructor. The layout has no variables or
 * expressions, so the dirty flag only marks one pending pass, and that pass clears the flag
 * without touching any view.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySeeMineBindingImpl extends ActivitySeeMineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
     * numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_see, 1);
        sViewsWithIds.put(R.id.group, 2);
        sViewsWithIds.put(R.id.img_see, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
    }
    private final ConstraintLayout mboundView0;

    public ActivitySeeMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root in slot 0 plus the eight ids in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySeeMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order: the
        // RecyclerView in slot 8 comes before the refresh layout in slot 7, so renumbering the id
        // table without editing these casts hands the wrong view to a field.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Group) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[8]
            , (SmartRefreshLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single pending bit and schedules the pass, so hasPendingBindings reports true
        // until executeBindings runs.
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
        // Every variable id is accepted and nothing is stored, since no bound view reads a
        // variable.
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

    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces that with 0x1
     * before the binding is used; 0 means no pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

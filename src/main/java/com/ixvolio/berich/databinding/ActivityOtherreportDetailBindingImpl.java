/*
 * Concrete binding for activity_otherreport_detail that has no variables or expressions. It
 * locates sixteen views by id, hands them to the base and tracks only whether a rebind is pending.
 * The constructor gets a seventeen-slot array from mapBindings, casts each slot, tags the root and
 * schedules a first rebind. That rebind's executeBindings merely clears the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public class ActivityOtherreportDetailBindingImpl extends ActivityOtherreportDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the bindings array, and the numbering follows this list
        // rather than the field order.
        sViewsWithIds.put(R.id.con_dealed, 1);
        sViewsWithIds.put(R.id.con_dealing, 2);
        sViewsWithIds.put(R.id.con_pross, 3);
        sViewsWithIds.put(R.id.img_dealed, 4);
        sViewsWithIds.put(R.id.imgRevoke, 5);
        sViewsWithIds.put(R.id.imgTalk, 6);
        sViewsWithIds.put(R.id.tv_nick, 7);
        sViewsWithIds.put(R.id.tv_reply, 8);
        sViewsWithIds.put(R.id.tv_reply_time, 9);
        sViewsWithIds.put(R.id.tv_report_desc, 10);
        sViewsWithIds.put(R.id.tv_report_reason, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tvId, 13);
        sViewsWithIds.put(R.id.tvStatue, 14);
        sViewsWithIds.put(R.id.recyclerview, 15);
        sViewsWithIds.put(R.id.recycleview_pross, 16);
    }
    private final LinearLayout mboundView0;

    public ActivityOtherreportDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 covers the sixteen id'd views plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityOtherreportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to fields by id, not by position. For example, the ninth argument,
        // tvId, takes bindings[13] because R.id.tvId maps to 13, and the seventh, recyclerview,
        // takes bindings[15].
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read on the root. setRootTag then links this
        // binding to the root view, so a later lookup of the root returns it.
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
            // Any set bit means executeBindings has not run since the last invalidation.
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

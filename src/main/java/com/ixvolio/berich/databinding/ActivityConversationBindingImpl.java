/*
 * Looks up the views of the activity_conversation layout once, hands them to
 * ActivityConversationBinding, and runs a bind cycle with no variables or expressions to evaluate.
 * The static id table tells mapBindings which array slot each view goes into. The constructor then
 * casts the slots in field order, clears the root's tag, records this binding on the root and
 * marks it dirty. mDirtyFlags is the only mutable state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each inside a synchronized block on this object.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public class ActivityConversationBindingImpl extends ActivityConversationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // LinearLayout, so the ids take slots 1 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.con_tip, 1);
        sViewsWithIds.put(R.id.constraint_layout_bottom, 2);
        sViewsWithIds.put(R.id.constraint_layout_next_unread, 3);
        sViewsWithIds.put(R.id.ic_heart_conver, 4);
        sViewsWithIds.put(R.id.img_lover_zone, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.iv_emotion, 8);
        sViewsWithIds.put(R.id.iv_gift, 9);
        sViewsWithIds.put(R.id.iv_ip_address, 10);
        sViewsWithIds.put(R.id.iv_left_head, 11);
        sViewsWithIds.put(R.id.iv_more, 12);
        sViewsWithIds.put(R.id.iv_pic, 13);
        sViewsWithIds.put(R.id.iv_right_head, 14);
        sViewsWithIds.put(R.id.iv_video_call, 15);
        sViewsWithIds.put(R.id.iv_voice_call, 16);
        sViewsWithIds.put(R.id.tv_intimacy, 17);
        sViewsWithIds.put(R.id.tv_ip_address, 18);
        sViewsWithIds.put(R.id.tv_lover_num, 19);
        sViewsWithIds.put(R.id.tv_online, 20);
        sViewsWithIds.put(R.id.tv_system, 21);
        sViewsWithIds.put(R.id.tv_tip, 22);
        sViewsWithIds.put(R.id.container, 23);
    }
    /**
     * Root of the layout, taken from slot 0 and used only in the constructor to clear its tag.
     */
    private final LinearLayout mboundView0;

    public ActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the array length: 23 id slots plus slot 0 for the root. A smaller value would
        // leave no room for slot 23, which holds R.id.container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in index order. For
        // example, container comes from slot 23 but is the fourth view argument.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[23]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces whatever was there, including the all-ones starting value, with the single
            // flag bit. hasPendingBindings then stays true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings instead of running it immediately.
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
        // No variables are declared, so nothing is stored and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all the work, since there are no expressions to apply to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. This initializer runs after the base constructor returns; the
     * constructor's invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

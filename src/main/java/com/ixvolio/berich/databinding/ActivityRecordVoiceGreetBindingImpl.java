/*
 * Concrete binding for the voice-greeting recording layout. The constructor maps the root and ten
 * views with ids into an array in a single traversal and passes the ten views to the parent's
 * fields. It then tags the root with this binding. A single dirty bit tracks whether a rebind is
 * pending, and the rebind only clears it, because no variables feed the views.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.RecordProgressView;

public class ActivityRecordVoiceGreetBindingImpl extends ActivityRecordVoiceGreetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids occupy slots 1 to 10 and slot 0 is the root; these numbers must match the indices
        // read in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frm_recording, 1);
        sViewsWithIds.put(R.id.group_reload, 2);
        sViewsWithIds.put(R.id.group_save, 3);
        sViewsWithIds.put(R.id.iv_record_reload, 4);
        sViewsWithIds.put(R.id.iv_record_save, 5);
        sViewsWithIds.put(R.id.iv_state, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.record_img, 8);
        sViewsWithIds.put(R.id.tv_bottom, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
    }
    private final ConstraintLayout mboundView0;

    public ActivityRecordVoiceGreetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is ten mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRecordVoiceGreetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the parent's parameter order, which here matches slot order, for
        // example progress in slot 7 as the seventh view argument.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (Group) bindings[2]
            , (Group) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (RecordProgressView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Unlike the other layouts here, this root is a ConstraintLayout; the cast fails if the
        // layout's root element changes type.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the library's layout tag from the root after mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and queues the first rebind.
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
            // Nonzero only between invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value; no variable reaches executeBindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is observed and this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

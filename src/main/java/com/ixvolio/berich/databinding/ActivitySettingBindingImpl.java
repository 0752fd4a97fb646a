/*
 * Concrete binding for the settings layout: at construction it walks the root once, drops each of
 * the twenty id-tagged views into its slot of a 21-slot array, and passes slots 1 to 20 to the
 * parent constructor. The root ConstraintLayout stays in slot 0 and in mboundView0, and this
 * binding is stored on it by setRootTag. Nothing is bound to data, so the dirty flag only tracks
 * whether the one pass after construction has run.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Ids are numbered 1 to 20 in field order, so slot numbers and parent parameter order
        // agree here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_us, 1);
        sViewsWithIds.put(R.id.cl_privacy_setting, 2);
        sViewsWithIds.put(R.id.constraint_app_set, 3);
        sViewsWithIds.put(R.id.constraint_black_list, 4);
        sViewsWithIds.put(R.id.constraint_clear, 5);
        sViewsWithIds.put(R.id.constraint_layout4, 6);
        sViewsWithIds.put(R.id.constraint_message_set, 7);
        sViewsWithIds.put(R.id.constraint_version_set, 8);
        sViewsWithIds.put(R.id.group_fee, 9);
        sViewsWithIds.put(R.id.switch_encode, 10);
        sViewsWithIds.put(R.id.switch_recommend, 11);
        sViewsWithIds.put(R.id.tv_about, 12);
        sViewsWithIds.put(R.id.tv_cache, 13);
        sViewsWithIds.put(R.id.tv_cancel_logoff, 14);
        sViewsWithIds.put(R.id.tv_face, 15);
        sViewsWithIds.put(R.id.tv_fee, 16);
        sViewsWithIds.put(R.id.tv_logoff_time, 17);
        sViewsWithIds.put(R.id.tv_logout, 18);
        sViewsWithIds.put(R.id.tv_version, 19);
        sViewsWithIds.put(R.id.tv_young, 20);
    }
    /**
     * Holds the root; it is not among the parent's public fields.
     */
    private final ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 = the root plus twenty ids; a new id in the table needs this count raised or its slot
        // falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (Group) bindings[9]
            , (Switch) bindings[10]
            , (Switch) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; the binding is kept under a keyed tag set by the next line.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the pass it schedules sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets exactly bit 0, the only bit this binding uses.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing, so callers passing a variable get true with no effect
        // on the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the local field count of 0: no observable is registered to call
        // this.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to write into the views, so it only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones by initializer, then 0x1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

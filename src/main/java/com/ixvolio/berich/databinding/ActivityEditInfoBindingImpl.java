/*
 * Finds the forty views of the activity_edit_info layout in one pass, hands them to
 * ActivityEditInfoBinding, and keeps a bind cycle with nothing to compute. The static table gives
 * each id a slot from 1 to 40, and mapBindings fills an array of 41 with the root LinearLayout in
 * slot 0. The private constructor then casts each slot to its field's type. After that only
 * mDirtyFlags changes: invalidateAll sets it and asks for a rebind, hasPendingBindings tests it,
 * and executeBindings clears it, all inside synchronized blocks on this object.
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

public class ActivityEditInfoBindingImpl extends ActivityEditInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers do not follow the field order. The three RecyclerViews sit last, at 38 to
        // 40, yet they are passed before the TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_label, 1);
        sViewsWithIds.put(R.id.cl_lang, 2);
        sViewsWithIds.put(R.id.img11, 3);
        sViewsWithIds.put(R.id.img111, 4);
        sViewsWithIds.put(R.id.img_camera, 5);
        sViewsWithIds.put(R.id.iv_birth, 6);
        sViewsWithIds.put(R.id.iv_city, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.iv_head_audit, 9);
        sViewsWithIds.put(R.id.iv_height, 10);
        sViewsWithIds.put(R.id.iv_marry, 11);
        sViewsWithIds.put(R.id.iv_sex, 12);
        sViewsWithIds.put(R.id.iv_town, 13);
        sViewsWithIds.put(R.id.iv_yqyj, 14);
        sViewsWithIds.put(R.id.tv22, 15);
        sViewsWithIds.put(R.id.tv44, 16);
        sViewsWithIds.put(R.id.tv_age, 17);
        sViewsWithIds.put(R.id.tv_city, 18);
        sViewsWithIds.put(R.id.tv_desc, 19);
        sViewsWithIds.put(R.id.tv_desc_count, 20);
        sViewsWithIds.put(R.id.tv_desc_text, 21);
        sViewsWithIds.put(R.id.tv_height, 22);
        sViewsWithIds.put(R.id.tv_label, 23);
        sViewsWithIds.put(R.id.tv_married, 24);
        sViewsWithIds.put(R.id.tv_name_audit, 25);
        sViewsWithIds.put(R.id.tv_nick, 26);
        sViewsWithIds.put(R.id.tv_set_label, 27);
        sViewsWithIds.put(R.id.tv_set_lang, 28);
        sViewsWithIds.put(R.id.tv_sex, 29);
        sViewsWithIds.put(R.id.tv_task_desc_tip, 30);
        sViewsWithIds.put(R.id.tv_task_info_tip, 31);
        sViewsWithIds.put(R.id.tv_task_photo_tip, 32);
        sViewsWithIds.put(R.id.tv_task_voice_tip, 33);
        sViewsWithIds.put(R.id.tv_town, 34);
        sViewsWithIds.put(R.id.tv_voice_duration, 35);
        sViewsWithIds.put(R.id.view_voice_1, 36);
        sViewsWithIds.put(R.id.view_voice_2, 37);
        sViewsWithIds.put(R.id.label_recycle_view, 38);
        sViewsWithIds.put(R.id.lang_recycle_view, 39);
        sViewsWithIds.put(R.id.recyclerview_photo, 40);
    }
    private final LinearLayout mboundView0;

    public ActivityEditInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 41 is the 40 id slots plus slot 0 for the root. It has to grow with the table whenever
        // an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ActivityEditInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: labelRecycleView is the 15th view argument but comes from slot 38, while tv22,
        // the 18th, comes from slot 15. Each cast must match the view actually stored in that
        // slot, or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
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
            , (RecyclerView) bindings[38]
            , (RecyclerView) bindings[39]
            , (RecyclerView) bindings[40]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (View) bindings[36]
            , (View) bindings[37]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that the library used to recognise the root during mapBindings, before
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating last means the first rebind is requested only after every field and the
        // root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier flags, including the all-ones start value, with the single
            // bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still owed. The read is locked so it does not
            // race with executeBindings clearing the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so the id is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base class was given 0), so this never reports a
        // change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, no view is touched; the binding is only marked clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

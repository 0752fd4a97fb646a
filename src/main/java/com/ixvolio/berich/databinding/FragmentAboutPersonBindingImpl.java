/*
 * Binds the fragment_about_person layout, whose root is a ConstraintLayout holding twenty-four
 * views located by id. The static table assigns each id a slot in the array that mapBindings fills
 * while walking the inflated tree. The private constructor then casts each slot to its widget type
 * in the base constructor's parameter order. The dirty flags mark a pending rebind after
 * construction, but executeBindings only resets them, because no view has a bound expression.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public class FragmentAboutPersonBindingImpl extends FragmentAboutPersonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 24 in the order listed, and slot 0 is kept for the root. That is
        // why mapBindings is called with 25, one more than the number of ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_label, 1);
        sViewsWithIds.put(R.id.cl_lang, 2);
        sViewsWithIds.put(R.id.con_id, 3);
        sViewsWithIds.put(R.id.group_counselor, 4);
        sViewsWithIds.put(R.id.img_real_man, 5);
        sViewsWithIds.put(R.id.img_real_name, 6);
        sViewsWithIds.put(R.id.img_real_phone, 7);
        sViewsWithIds.put(R.id.iv_counselor, 8);
        sViewsWithIds.put(R.id.tv_average_call_duration, 9);
        sViewsWithIds.put(R.id.tv_counselor, 10);
        sViewsWithIds.put(R.id.tv_height, 11);
        sViewsWithIds.put(R.id.tv_label, 12);
        sViewsWithIds.put(R.id.tv_last7_call_duration, 13);
        sViewsWithIds.put(R.id.tv_leakage_rate, 14);
        sViewsWithIds.put(R.id.tv_merry, 15);
        sViewsWithIds.put(R.id.tv_real_man, 16);
        sViewsWithIds.put(R.id.tv_real_name, 17);
        sViewsWithIds.put(R.id.tv_real_phone, 18);
        sViewsWithIds.put(R.id.tv_sex, 19);
        sViewsWithIds.put(R.id.tv_sign, 20);
        sViewsWithIds.put(R.id.tv_total_call_duration, 21);
        sViewsWithIds.put(R.id.tvId, 22);
        sViewsWithIds.put(R.id.label_recycle_view, 23);
        sViewsWithIds.put(R.id.lang_recycle_view, 24);
    }
    private final ConstraintLayout mboundView0;

    public FragmentAboutPersonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentAboutPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order, not slot order. For example, tvId is the
        // fourteenth view parameter but is read from slot 22, and the two RecyclerViews come from
        // slots 23 and 24. A slot paired with the wrong parameter would throw ClassCastException
        // when the types differ, or silently swap two views when they match.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (Group) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[24]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used because the layout has no variables or observed fields.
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
        // Returns true for every variableId although nothing is stored.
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
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

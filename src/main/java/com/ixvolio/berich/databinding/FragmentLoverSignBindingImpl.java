/*
 * Binds the fragment_lover_sign view tree to the fields of FragmentLoverSignBinding. A static
 * table gives each view ID a slot, mapBindings fills an array of 22 views from the inflated root,
 * and the private constructor passes those slots to the superclass. The layout has no variables or
 * expressions, so the dirty flag only records whether a rebind is pending. invalidateAll sets the
 * flag and requests a rebind at the end of construction, and executeBindings later clears it.
 */
package com.ixvolio.berich.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvolio.berich.R;

/**
* DataBinding实现，fragment_lover_sign
*/
public class FragmentLoverSignBindingImpl extends FragmentLoverSignBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so the 21 IDs take slots 1 through 21. For example,
        // R.id.btn_daka maps to slot 5, and bindings[5] is later cast to Button and passed as the
        // first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTitleSecond, 3);
        sViewsWithIds.put(R.id.myCalendar, 4);
        sViewsWithIds.put(R.id.btn_daka, 5);
        sViewsWithIds.put(R.id.layout_continuous_clock_in, 6);
        sViewsWithIds.put(R.id.tv_daka, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.tvGold, 9);
        sViewsWithIds.put(R.id.layout_free_chat_text, 10);
        sViewsWithIds.put(R.id.progress_bar2, 11);
        sViewsWithIds.put(R.id.tvFreeText, 12);
        sViewsWithIds.put(R.id.imgTask1, 13);
        sViewsWithIds.put(R.id.layout_free_chat_voice, 14);
        sViewsWithIds.put(R.id.progress_bar_voice, 15);
        sViewsWithIds.put(R.id.tvVoiceFree, 16);
        sViewsWithIds.put(R.id.imgTask2, 17);
        sViewsWithIds.put(R.id.layout_free_chat_video, 18);
        sViewsWithIds.put(R.id.progress_bar3, 19);
        sViewsWithIds.put(R.id.tvVideoFree, 20);
        sViewsWithIds.put(R.id.imgTask3, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    public FragmentLoverSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 22 is the highest slot, 21, plus one; an ID given a higher slot would not
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentLoverSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match the real class of that view in the layout. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.ixvolio.berich.widget.MyCalendar) bindings[4]
            , (me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar) bindings[8]
            , (me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar) bindings[11]
            , (me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar) bindings[19]
            , (me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 holds the layout's top-level NestedScrollView; this cast throws
        // ClassCastException if the layout root becomes another class.
        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        // Records this binding on the root view so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. The field starts with all bits set, and
                // this call narrows it to the single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it immediately.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted, nothing is stored and the
        // result is true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Completes the dynamic-detail binding, including the nested binding for layout_user_common.
 * Construction runs mapBindings over the inflated tree into a 39-slot array. It uses sIncludes to
 * build the included binding into slot 2 and sViewsWithIds to place the views found by id in slots
 * 3 to 38. The slots then go to the parent, and the included binding is registered as contained.
 * After that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all reach
 * the included binding as well. A change it reports sets bit 0x1 of mDirtyFlags, invalidateAll
 * sets 0x2, and executeBindings clears both before running the included binding's pending work.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 39 slots, the same size passed to mapBindings. setIncludes(1, ...) records that the view
        // in slot 1 contains one include tagged layout_user_common, whose binding is built from
        // R.layout.layout_user_common into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1
            , new String[] {"layout_user_common"}
            , new int[] {2}
            , new int[] {com.ixvolio.berich.R.layout.layout_user_common});
        // Slot 0 is the root and slots 1 and 2 come from the include setup, so views found by id
        // start at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.iv_conversation, 4);
        sViewsWithIds.put(R.id.tv_nick, 5);
        sViewsWithIds.put(R.id.ll_sex, 6);
        sViewsWithIds.put(R.id.tv_age, 7);
        sViewsWithIds.put(R.id.expand_tv, 8);
        sViewsWithIds.put(R.id.constraint_layout1, 9);
        sViewsWithIds.put(R.id.iv_cover, 10);
        sViewsWithIds.put(R.id.iv_video_play, 11);
        sViewsWithIds.put(R.id.linImg3, 12);
        sViewsWithIds.put(R.id.iv1, 13);
        sViewsWithIds.put(R.id.iv2, 14);
        sViewsWithIds.put(R.id.iv3, 15);
        sViewsWithIds.put(R.id.recyclerview, 16);
        sViewsWithIds.put(R.id.tv_publish_time, 17);
        sViewsWithIds.put(R.id.lin_dianzan, 18);
        sViewsWithIds.put(R.id.iv_dianzan, 19);
        sViewsWithIds.put(R.id.tv_dianzan, 20);
        sViewsWithIds.put(R.id.lin_comment, 21);
        sViewsWithIds.put(R.id.iv_comment, 22);
        sViewsWithIds.put(R.id.tv_comment, 23);
        sViewsWithIds.put(R.id.lin_emoji, 24);
        sViewsWithIds.put(R.id.ll_comment1, 25);
        sViewsWithIds.put(R.id.iv_comment1, 26);
        sViewsWithIds.put(R.id.ll_comment2, 27);
        sViewsWithIds.put(R.id.iv_comment2, 28);
        sViewsWithIds.put(R.id.ll_comment3, 29);
        sViewsWithIds.put(R.id.iv_comment3, 30);
        sViewsWithIds.put(R.id.ll_comment4, 31);
        sViewsWithIds.put(R.id.iv_comment4, 32);
        sViewsWithIds.put(R.id.lin_like_and_comment, 33);
        sViewsWithIds.put(R.id.iv_like, 34);
        sViewsWithIds.put(R.id.recyclerview_like, 35);
        sViewsWithIds.put(R.id.view_line, 36);
        sViewsWithIds.put(R.id.iv_comment_label, 37);
        sViewsWithIds.put(R.id.recyclerview_state, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 matches the IncludedLayouts size: root, include holder, included binding and 36 id'd
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for layoutUserCommon, the id that
        // onFieldChange switches on. Arguments follow the parent's parameter order; for example,
        // the root field gets slot 1, the ConstraintLayout that holds the include.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.example.libbase.widget.RoundedImageView) bindings[13]
            , (com.example.libbase.widget.RoundedImageView) bindings[14]
            , (com.example.libbase.widget.RoundedImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[4]
            , (com.example.libbase.widget.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (com.example.libbase.widget.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[11]
            , (com.ixvolio.berich.databinding.LayoutUserCommonBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[36]
            );
        // Registers this binding as the container of layoutUserCommon, linking the two for
        // rebinding.
        setContainedBinding(this.layoutUserCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // this.root is the field from slot 1, not the constructor parameter, and its tag is
        // cleared like the outer view's; setRootTag below uses the parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 is kept for changes reported by
                // layoutUserCommon.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so both layouts rebind on the next pass.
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
        // The included binding is asked only after this lock is released, so the two locks are
        // never held together; pending work in either one counts.
        if (layoutUserCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so layoutUserCommon is given the same lifecycle owner as this binding.
        layoutUserCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot reserved by the local field count of 1; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUserCommon((com.ixvolio.berich.databinding.LayoutUserCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUserCommon(com.ixvolio.berich.databinding.LayoutUserCommonBinding LayoutUserCommon, int fieldId) {
        // Only field id 0 marks this binding dirty. For example, a call with fieldId 0 turns
        // mDirtyFlags from 0 into 0x1, hasPendingBindings then returns true, and true is returned
        // to ask for a rebind. Other ids are reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
            // Flags are cleared first, under the lock, before the included binding runs.
            synchronized(this) {
                mDirtyFlags = 0;
            }
        // No expressions of its own are evaluated, so the only work is letting the included
        // binding run its pending bindings.
        executeBindingsOn(layoutUserCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

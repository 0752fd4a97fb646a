/*
 * Binds the person-center screen's view tree to typed fields. A static table maps view IDs to
 * slots in an array that mapBindings fills in one pass over the inflated views. The private
 * constructor casts each slot and passes it to the superclass. The layout includes one nested
 * layout, layout_user_common, whose binding is held as a contained binding, so invalidation,
 * pending-binding checks, the lifecycle owner and bind execution all pass through to it. A long of
 * dirty flags, guarded by synchronized(this), records a change in the included binding (bit 0) or
 * a requested full rebind (bit 1); no variables are bound.
 */
package com.ixvolio.berich.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ixvolio.berich.R;

public class ActivityPersonCenterBindingImpl extends ActivityPersonCenterBinding  {

    /**
     * Describes the one include: the view in slot 1 (kept as mboundView1) contains
     * layout_user_common, and that include's binding is stored in slot 2.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 is the bindings array size, giving slots 0 to 53; 53 is the highest index put into
        // sViewsWithIds below, so the two must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // Arguments are the parent slot (1), the include's tag name, the slot for its binding (2)
        // and its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_common"},
            new int[] {2},
            new int[] {R.layout.layout_user_common});
        // Maps each view ID to its slot, 3 to 53; slots 0 to 2 are taken by the root, the
        // include's parent and the include's binding, which are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_parallax, 3);
        sViewsWithIds.put(R.id.img_top, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.rl_allinfo, 8);
        sViewsWithIds.put(R.id.rel_top, 9);
        sViewsWithIds.put(R.id.mConstraintLayoutVoice, 10);
        sViewsWithIds.put(R.id.ivVoicePlay, 11);
        sViewsWithIds.put(R.id.tv_voice_duration, 12);
        sViewsWithIds.put(R.id.ivActiveTime, 13);
        sViewsWithIds.put(R.id.recycle_photo, 14);
        sViewsWithIds.put(R.id.tv_nick, 15);
        sViewsWithIds.put(R.id.ll_sex, 16);
        sViewsWithIds.put(R.id.tv_age, 17);
        sViewsWithIds.put(R.id.constraint_layout_cf, 18);
        sViewsWithIds.put(R.id.tv_cfz, 19);
        sViewsWithIds.put(R.id.img_cfz, 20);
        sViewsWithIds.put(R.id.constraint_layout_ml, 21);
        sViewsWithIds.put(R.id.tv_mlz, 22);
        sViewsWithIds.put(R.id.img_mlz, 23);
        sViewsWithIds.put(R.id.tv_loc, 24);
        sViewsWithIds.put(R.id.tv_fans, 25);
        sViewsWithIds.put(R.id.tv_followed, 26);
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.iv_back, 28);
        sViewsWithIds.put(R.id.tv_title, 29);
        sViewsWithIds.put(R.id.iv_more, 30);
        sViewsWithIds.put(R.id.tab_layout, 31);
        sViewsWithIds.put(R.id.line, 32);
        sViewsWithIds.put(R.id.view_pager, 33);
        sViewsWithIds.put(R.id.cl_user_cannot_see, 34);
        sViewsWithIds.put(R.id.iv_cannot_see, 35);
        sViewsWithIds.put(R.id.tv_cannot_see, 36);
        sViewsWithIds.put(R.id.tv_cannot_see2, 37);
        sViewsWithIds.put(R.id.constraint_layout_bottom, 38);
        sViewsWithIds.put(R.id.iv_chat, 39);
        sViewsWithIds.put(R.id.tv_chat, 40);
        sViewsWithIds.put(R.id.iv_video, 41);
        sViewsWithIds.put(R.id.tv_video, 42);
        sViewsWithIds.put(R.id.iv_concern, 43);
        sViewsWithIds.put(R.id.tv_concern, 44);
        sViewsWithIds.put(R.id.constraint_layout_dashan, 45);
        sViewsWithIds.put(R.id.iv_dashan, 46);
        sViewsWithIds.put(R.id.tv_dashan, 47);
        sViewsWithIds.put(R.id.view5, 48);
        sViewsWithIds.put(R.id.group_bottom_1, 49);
        sViewsWithIds.put(R.id.iv_black, 50);
        sViewsWithIds.put(R.id.tv_remove_black, 51);
        sViewsWithIds.put(R.id.group_black, 52);
        sViewsWithIds.put(R.id.cl_edit_self, 53);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Walks the root's view tree once with 54 slots, then hands the filled array to the private
     * constructor.
     */
    public ActivityPersonCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because the only observed field is the included binding,
     * known as local field id 0 in onFieldChange. Each cast must match the view's real type in the
     * layout, or construction fails with a ClassCastException.
     */
    private ActivityPersonCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[52]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[11]
            , (com.ixvolio.berich.databinding.LayoutUserCommonBinding) bindings[2]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.ixvolio.berich.widget.ExtendTabLayout) bindings[31]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[48]
            , (androidx.viewpager.widget.ViewPager) bindings[33]
            );
        // Attaches the included binding to this one so that its changes are reported here through
        // onFieldChange with local field id 0.
        setContainedBinding(this.layoutUserCommon);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag that marked this view for mapping, so the tag no longer holds a binding
        // marker.
        this.mboundView1.setTag(null);
        // relRoot is the FrameLayout in slot 0, the layout's root, and its marker tag is cleared
        // the same way.
        this.relRoot.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled bind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full-rebind bit; plain assignment rather than OR also drops
                // a pending bit 0, which this rebind covers anyway.
                mDirtyFlags = 0x2L;
        }
        // Cascades into the included layout so its own bindings are also redone.
        layoutUserCommon.invalidateAll();
        // Schedules executeBindings for a later frame rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the included binding is asked after the lock
            // is released, and either one pending makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUserCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables; nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so observable data in the included layout follows the same lifecycle
        // as this screen.
        layoutUserCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUserCommon((com.ixvolio.berich.databinding.LayoutUserCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUserCommon(com.ixvolio.berich.databinding.LayoutUserCommonBinding LayoutUserCommon, int fieldId) {
        // Only fieldId 0 sets dirty bit 0 (0x1L) and returns true, which asks for a rebind; any
        // other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate, so binding only runs whatever the
        // included layout has pending.
        executeBindingsOn(layoutUserCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutUserCommon
        flag 1 (0x2L): null
    flag mapping end*/
}

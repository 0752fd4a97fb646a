/*
 * Binds layout_dynamic_item by mapping the inflated view tree into a 33-slot array and handing the
 * slots to the abstract parent in its parameter order. It tracks one included binding,
 * layoutUserCommon, as local field 0. A long of dirty flags records pending work: bit 0x1 is set
 * when the include reports a change, and bit 0x2 is set by invalidateAll. requestRebind schedules
 * executeBindings, which clears the flags and then runs the include's pending updates; this layout
 * evaluates no expressions of its own. Every read and write of the flags is synchronized on the
 * instance.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class LayoutDynamicItemBindingImpl extends LayoutDynamicItemBinding {

  /**
   * Describes the one include: its views sit under slot 0, and its binding goes into slot 1 of the
   * mapped array.
   */
  private static final IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root and slot 1 the
   * include, so the ids start at 2.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the object counts as dirty even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  static {
    // 33 must match the count passed to mapBindings, one slot for each index from 0 to 32 that the
    // constructor reads.
    sIncludes = new IncludedLayouts(33);
    sIncludes.setIncludes(0, 
            new String[] {"layout_user_common"},
            new int[] {1},
            new int[] {com.ixvolio.berich.R.layout.layout_user_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_head, 2);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_more, 3);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_conversation, 4);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_nick, 5);
    sViewsWithIds.put(com.ixvolio.berich.R.id.ll_sex, 6);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_age, 7);
    sViewsWithIds.put(com.ixvolio.berich.R.id.expand_tv, 8);
    sViewsWithIds.put(com.ixvolio.berich.R.id.constraint_layout1, 9);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_cover, 10);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_video_play, 11);
    sViewsWithIds.put(com.ixvolio.berich.R.id.linImg3, 12);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv1, 13);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv2, 14);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv3, 15);
    sViewsWithIds.put(com.ixvolio.berich.R.id.recyclerview, 16);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_publish_time, 17);
    sViewsWithIds.put(com.ixvolio.berich.R.id.lin_dianzan, 18);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_dianzan, 19);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_dianzan, 20);
    sViewsWithIds.put(com.ixvolio.berich.R.id.lin_comment, 21);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_comment, 22);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_comment, 23);
    sViewsWithIds.put(com.ixvolio.berich.R.id.lin_emoji, 24);
    sViewsWithIds.put(com.ixvolio.berich.R.id.ll_comment1, 25);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_comment1, 26);
    sViewsWithIds.put(com.ixvolio.berich.R.id.ll_comment2, 27);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_comment2, 28);
    sViewsWithIds.put(com.ixvolio.berich.R.id.ll_comment3, 29);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_comment3, 30);
    sViewsWithIds.put(com.ixvolio.berich.R.id.ll_comment4, 31);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_comment4, 32);
  }

  public LayoutDynamicItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the view tree once and returns the views by slot; the private constructor
    // then casts each slot to its type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  private LayoutDynamicItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent's parameters, not slot numbers. For example,
    // constraintLayout1 comes first and reads slot 9, because R.id.constraint_layout1 was mapped
    // to 9. The 1 is the local field count, reserving an observer for layoutUserCommon.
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
      , (android.widget.ImageView) bindings[4]
      , (com.example.libbase.widget.RoundedImageView) bindings[10]
      , (android.widget.ImageView) bindings[19]
      , (com.example.libbase.widget.RoundedImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[11]
      , (com.ixvolio.berich.databinding.LayoutUserCommonBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.LinearLayout) bindings[24]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[25]
      , (android.widget.LinearLayout) bindings[27]
      , (android.widget.LinearLayout) bindings[29]
      , (android.widget.LinearLayout) bindings[31]
      , (android.widget.LinearLayout) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[17]
      );
    // Makes this binding the container of layoutUserCommon, so a rebind requested by the include
    // is routed through this binding.
    setContainedBinding(this.layoutUserCommon);
    // Inside this constructor the name root means the View parameter, so this.root is needed to
    // reach the ConstraintLayout field whose tag is cleared.
    this.root.setTag(null);
    // Tags the root view with this binding so that later lookups from the view, such as
    // DataBindingUtil.getBinding, find it.
    setRootTag(root);
    // Schedules the first executeBindings so the include gets its initial pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so bit 0x2 alone marks a full refresh and replaces any pending
        // 0x1.
        mDirtyFlags = 0x2L;
    }
    // Passes the refresh on to the include, whose pending state also feeds hasPendingBindings.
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
    // Own flags may be 0 while a change is still pending in layoutUserCommon; that case still
    // reports true.
    if (layoutUserCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the include observes LiveData under the same lifecycle as this
    // binding.
    layoutUserCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, layoutUserCommon, exists; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutUserCommon((com.ixvolio.berich.databinding.LayoutUserCommonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutUserCommon(com.ixvolio.berich.databinding.LayoutUserCommonBinding LayoutUserCommon, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true, so the base class requests a rebind. Other field
    // ids are ignored and return false.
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
    synchronized(this) {
      // Flags are cleared before the include runs, so a change raised during that pass sets fresh
      // bits and leads to another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings now, within this pass, instead of waiting for its own
    // frame callback.
    executeBindingsOn(layoutUserCommon);
  }
  /* flag mapping
      flag 0 (0x1L): layout_user_common
      flag 1 (0x2L): null
    flag mapping end*/
}

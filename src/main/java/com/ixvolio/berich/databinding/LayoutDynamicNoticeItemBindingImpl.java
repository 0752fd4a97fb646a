/*
 * Binds layout_dynamic_notice_item by mapping the inflated tree into 12 slots. It passes slots 1
 * to 11 to the parent in the parent's parameter order and keeps slot 0, the root ConstraintLayout,
 * in a private field. The layout has no includes or observed fields, so a single dirty bit tracks
 * whether a binding pass is pending, and executeBindings just clears it.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class LayoutDynamicNoticeItemBindingImpl extends LayoutDynamicNoticeItemBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so the binding reports pending work from the moment it is built.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // constraint_layout gets slot 1 because slot 0 is the root; the ids fill slots 1 to 11.
    sViewsWithIds.put(com.ixvolio.berich.R.id.constraint_layout, 1);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_head, 2);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_nick, 3);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_vip, 4);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_like, 5);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_like, 6);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_state, 7);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_state, 8);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_time, 9);
    sViewsWithIds.put(com.ixvolio.berich.R.id.iv_cover, 10);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_desc, 11);
  }

  public LayoutDynamicNoticeItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LayoutDynamicNoticeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, ivCover is the second argument but reads slot 10, the slot R.id.iv_cover was
    // mapped to.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[10]
      , (com.example.libbase.widget.RoundedImageView) bindings[2]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[9]
      );
    // The parent declares no field for the root, so this class alone holds a typed reference to
    // it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets a later lookup from the root view return this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; hasPendingBindings stays true until executeBindings resets it
        // to 0.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

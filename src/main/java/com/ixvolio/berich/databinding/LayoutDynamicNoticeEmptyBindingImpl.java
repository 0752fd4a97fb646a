/*
 * Binds layout_dynamic_notice_empty: mapBindings resolves the root into slot 0 and the two views
 * with ids into slots 1 and 2, and the constructor hands all three to the parent. There are no
 * includes or observed fields, so one dirty bit marks a pending pass, and executeBindings only
 * clears it.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDynamicNoticeEmptyBindingImpl extends LayoutDynamicNoticeEmptyBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at the start, so hasPendingBindings returns true until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ixvolio.berich.R.id.empty_icon, 1);
    sViewsWithIds.put(com.ixvolio.berich.R.id.tv_publish, 2);
  }

  public LayoutDynamicNoticeEmptyBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 3 matches the slots 0 to 2 that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutDynamicNoticeEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // The root LinearLayout from slot 0 has its tag cleared before this binding tags the root
    // view.
    this.emptyContent.setTag(null);
    setRootTag(root);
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

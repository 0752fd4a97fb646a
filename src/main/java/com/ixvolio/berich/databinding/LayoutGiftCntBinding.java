/*
 * Gives typed access to the two views of layout_gift_cnt, a FrameLayout and a TextView. Instances
 * come from inflate, which inflates the layout, or from bind, which wraps a view already inflated
 * from it. Overloads without a component add DataBindingUtil's default one, and each path ends in
 * a ViewDataBinding helper keyed by the fixed layout id.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class LayoutGiftCntBinding extends ViewDataBinding {

  public final FrameLayout frmBg;

  public final TextView tvCnt;

  /**
   * Stores the two views as given; the other arguments go to ViewDataBinding unchanged.
   */
  public LayoutGiftCntBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frmBg, TextView tvCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frmBg = frmBg;
    this.tvCnt = tvCnt;
  }

  public static LayoutGiftCntBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftCntBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_gift_cnt, null, false, component);
  }

  /**
   * attachToRoot false uses root only for LayoutParams; true also adds the view to it.
   */
  public static LayoutGiftCntBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftCntBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_gift_cnt, root, attachToRoot, component);
  }

  public static LayoutGiftCntBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static LayoutGiftCntBinding bind(View view, Object component) {
    // The view must come from layout_gift_cnt, since that layout id is passed on unchanged.
    return (LayoutGiftCntBinding)bind(component, view, R.layout.layout_gift_cnt);
  }
}

/*
 * Gives typed access to the three views of layout_dynamic_notice_empty: a LinearLayout, an
 * AppCompatImageView and a TextView. Instances come from the inflate overloads, which inflate the
 * layout, or from bind, which wraps a view already inflated from it. The variants without a
 * component argument add DataBindingUtil's default component and delegate.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class LayoutDynamicNoticeEmptyBinding extends ViewDataBinding {

  public final LinearLayout emptyContent;

  public final AppCompatImageView emptyIcon;

  public final TextView tvPublish;

  /**
   * Only stores the views handed in by the subclass. _localFieldCount goes to ViewDataBinding, and
   * the shown subclass passes 0 because nothing is observed.
   */
  public LayoutDynamicNoticeEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyContent, AppCompatImageView emptyIcon,
      TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContent = emptyContent;
    this.emptyIcon = emptyIcon;
    this.tvPublish = tvPublish;
  }

  public static LayoutDynamicNoticeEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicNoticeEmptyBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_notice_empty, null, false, component);
  }

  /**
   * attachToRoot true adds the new view to root at once; false uses root only for LayoutParams.
   */
  public static LayoutDynamicNoticeEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicNoticeEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_notice_empty, root, attachToRoot, component);
  }

  public static LayoutDynamicNoticeEmptyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static LayoutDynamicNoticeEmptyBinding bind(View view, Object component) {
    return (LayoutDynamicNoticeEmptyBinding)bind(component, view, R.layout.layout_dynamic_notice_empty);
  }
}

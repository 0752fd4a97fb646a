/*
 * Holds the two views of the activity_dynamic_notice layout, a RecyclerView and a
 * SmartRefreshLayout, as public final fields. It offers inflate and bind factories keyed on
 * R.layout.activity_dynamic_notice. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvolio.berich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDynamicNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the two views are stored as given and
   * never reassigned.
   */
  public ActivityDynamicNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityDynamicNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Lands on the deprecated overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached.
    return ViewDataBinding.<ActivityDynamicNoticeBinding>inflateInternal(inflater, R.layout.activity_dynamic_notice, null, false, component);
  }

  @NonNull
  public static ActivityDynamicNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null there is nothing to attach to, and the tree comes back detached whatever
    // attachToRoot says.
    return ViewDataBinding.<ActivityDynamicNoticeBinding>inflateInternal(inflater, R.layout.activity_dynamic_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing activity_dynamic_notice tree; the cast depends on the view having come
    // from that layout.
    return (ActivityDynamicNoticeBinding)bind(component, view, R.layout.activity_dynamic_notice);
  }
}

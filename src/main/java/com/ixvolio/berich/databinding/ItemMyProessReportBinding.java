/*
 * Gives typed access to the eight views of the item_my_proess_report layout, and static entry
 * points that inflate the layout or bind to a view that already contains it. Each non-deprecated
 * method uses DataBindingUtil's default component and delegates to a deprecated overload that
 * passes R.layout.item_my_proess_report to ViewDataBinding. The view fields are set only through
 * the constructor, which a concrete subclass calls after it has found the views.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class ItemMyProessReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linTaget;

  /**
   * line and viewDot are typed as plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoDeal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDot;

  /**
   * The parameters follow field order, from linTaget through viewDot. The five TextView parameters
   * can be swapped without a compile error, so the caller's order must match this one.
   */
  public ItemMyProessReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linTaget, View line, TextView tvDesc, TextView tvGoDeal, TextView tvName,
      TextView tvState, TextView tvTime, View viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linTaget = linTaget;
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvGoDeal = tvGoDeal;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.viewDot = viewDot;
  }

  @NonNull
  public static ItemMyProessReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyProessReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The returned root is therefore not attached, and its layout
    // parameters are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMyProessReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemMyProessReportBinding>inflateInternal(inflater, R.layout.item_my_proess_report, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMyProessReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemMyProessReportBinding>inflateInternal(inflater, R.layout.item_my_proess_report, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMyProessReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view using the given binding component.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMyProessReportBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view should be the root of an item_my_proess_report layout. The base-class result is cast to
    // this type.
    return (ItemMyProessReportBinding)bind(bindingComponent, view, R.layout.item_my_proess_report);
  }
}

/*
 * Presents the six views of the item_lover_task2 layout as final fields, and offers static
 * factories to inflate the layout or bind a view already inflated from it. The plain overloads
 * fetch DataBindingUtil's default component and pass it to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_lover_task2. A
 * concrete subclass fills the fields through the constructor.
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

public abstract class ItemLoverTask2Binding extends ViewDataBinding {
  @NonNull
  public final TextView imgTask;

  @NonNull
  public final LinearLayout linTask;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShixiao;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base arguments are followed by imgTask, linTask, tvNum, tvShixiao, tvTime and tvTitle.
   * Five of the six are TextView, so argument order alone decides which view each field gets.
   */
  public ItemLoverTask2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgTask, LinearLayout linTask, TextView tvNum, TextView tvShixiao, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTask = imgTask;
    this.linTask = linTask;
    this.tvNum = tvNum;
    this.tvShixiao = tvShixiao;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLoverTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoverTask2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLoverTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflated layout is added as a child of root when attachToRoot is true. Otherwise it is
    // returned unattached.
    return ViewDataBinding.<ItemLoverTask2Binding>inflateInternal(inflater, R.layout.item_lover_task2, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLoverTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemLoverTask2Binding>inflateInternal(inflater, R.layout.item_lover_task2, null, false, bindingComponent);
  }

  @NonNull
  public static ItemLoverTask2Binding bind(@NonNull View view) {
    // Supplies the default component so callers need not; the work happens in the deprecated
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view using the given binding component.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLoverTask2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemLoverTask2Binding)bind(bindingComponent, view, R.layout.item_lover_task2);
  }
}

/*
 * Holds the three views of the item_lover_task1 layout, one of them a ZzHorizontalProgressBar, and
 * provides static ways to inflate the layout or attach to an existing copy. The non-deprecated
 * overloads look up DataBindingUtil's default component and forward to deprecated overloads, which
 * pass the layout id to ViewDataBinding. The fields are assigned once by the constructor, which a
 * concrete subclass calls.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public abstract class ItemLoverTask1Binding extends ViewDataBinding {
  @NonNull
  public final TextView imgTask;

  @NonNull
  public final ZzHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in the order imgTask, progressBar, tvTitle. imgTask and tvTitle are both
   * TextView, so a call that swaps them still compiles.
   */
  public ItemLoverTask1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgTask, ZzHorizontalProgressBar progressBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTask = imgTask;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLoverTask1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; in that case attachToRoot has no parent to attach the views to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoverTask1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLoverTask1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemLoverTask1Binding>inflateInternal(inflater, R.layout.item_lover_task1, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLoverTask1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemLoverTask1Binding>inflateInternal(inflater, R.layout.item_lover_task1, null, false, bindingComponent);
  }

  @NonNull
  public static ItemLoverTask1Binding bind(@NonNull View view) {
    // Routes through the deprecated two-argument bind, so the layout id is supplied in only one
    // place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view using the given binding component.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLoverTask1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id passed here tells ViewDataBinding.bind which binding to resolve. The result is
    // then cast to this type.
    return (ItemLoverTask1Binding)bind(bindingComponent, view, R.layout.item_lover_task1);
  }
}

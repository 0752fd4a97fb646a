/*
 * Exposes the five views of the item_lover_calender layout as final fields, and provides static
 * factories that inflate that layout or wrap a view that already holds it. The short inflate and
 * bind overloads supply DataBindingUtil's default component and delegate to deprecated overloads
 * that take the component explicitly. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. A concrete subclass supplies the views through the
 * constructor.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class ItemLoverCalenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout linSign;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNum;

  /**
   * The arguments after _localFieldCount are stored in the order imgSign, layoutBg, linSign,
   * tvDay, tvNum. tvDay and tvNum are both TextView, so a caller that swaps them would still
   * compile and would fill the wrong fields.
   */
  public ItemLoverCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSign, ConstraintLayout layoutBg, LinearLayout linSign, TextView tvDay,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSign = imgSign;
    this.layoutBg = layoutBg;
    this.linSign = linSign;
    this.tvDay = tvDay;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ItemLoverCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoverCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLoverCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemLoverCalenderBinding>inflateInternal(inflater, R.layout.item_lover_calender, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLoverCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false. The layout's root is therefore returned
    // detached, and its layout parameters are not resolved against any parent.
    return ViewDataBinding.<ItemLoverCalenderBinding>inflateInternal(inflater, R.layout.item_lover_calender, null, false, bindingComponent);
  }

  @NonNull
  public static ItemLoverCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view using the given binding component.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLoverCalenderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view should be the root of an item_lover_calender layout. The general binding returned by
    // ViewDataBinding.bind is cast to this type.
    return (ItemLoverCalenderBinding)bind(bindingComponent, view, R.layout.item_lover_calender);
  }
}

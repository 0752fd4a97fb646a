/*
 * Declares the typed view fields for the supply record layout, a tab layout and a view pager, plus
 * the static entry points that create or find a binding for it. Each inflate or bind overload
 * without a component argument forwards to its deprecated counterpart, passing the default data
 * binding component. The deprecated overload hands the layout id to the base class and casts the
 * result back to this type. The fields are set once, by the concrete subclass's constructor.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public abstract class ActivitySupplyRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final ExtendTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the concrete subclass
   * passes 0.
   */
  public ActivitySupplyRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySupplyRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupplyRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root, which
    // may be null, only supplies layout parameters.
    return (ActivitySupplyRecordActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_supply_record_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupplyRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupplyRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySupplyRecordActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_supply_record_activity, null, false, component);
  }

  @NonNull
  public static ActivitySupplyRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupplyRecordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_supply_record_activity, cast
    // to this type.
    return (ActivitySupplyRecordActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_supply_record_activity);
  }
}

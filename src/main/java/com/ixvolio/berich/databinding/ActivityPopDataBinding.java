/*
 * Declares the binding type for activity_pop_data, exposing a top ConstraintLayout, a back
 * ImageView, an ExtendTabLayout and a ViewPager. The static factories inflate the layout or attach
 * to an existing root. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated ones, which pass the layout ID to the ViewDataBinding
 * base.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public abstract class ActivityPopDataBinding extends ViewDataBinding {
  public final ConstraintLayout conTop;

  public final ImageView ivBack;

  public final ExtendTabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * The views arrive already found and cast by the subclass, in the order conTop, ivBack,
   * tabLayout, viewPager, and are stored as final fields.
   */
  public ActivityPopDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conTop, ImageView ivBack, ExtendTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conTop = conTop;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ActivityPopDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPopDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPopDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the inflated root is added to parent; otherwise parent only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityPopDataBinding>inflateInternal(inflater, R.layout.activity_pop_data, parent, attachToParent, component);
  }

  @Deprecated
  public static ActivityPopDataBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<ActivityPopDataBinding>inflateInternal(inflater, R.layout.activity_pop_data, null, false, component);
  }

  public static ActivityPopDataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPopDataBinding bind(View view, Object component) {
    // The cast relies on the base resolving the binding for the activity_pop_data layout ID; the
    // view must be that layout's root.
    return (ActivityPopDataBinding)bind(component, view, R.layout.activity_pop_data);
  }
}

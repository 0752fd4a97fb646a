/*
 * Declares the binding type for activity_play_list, which exposes only its FrameLayout. The static
 * inflate and bind overloads without a component fill in DataBindingUtil's default component. They
 * then forward to the deprecated overloads, which pass the layout ID to the ViewDataBinding base
 * to create the concrete binding.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class ActivityPlayListBinding extends ViewDataBinding {
  public final FrameLayout framelayout;

  /**
   * Receives a view the subclass has already found and cast, and keeps it as an immutable public
   * field.
   */
  public ActivityPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout framelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayout = framelayout;
  }

  public static ActivityPlayListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true the root is added to parent at once; parent is still used for
    // layout parameters when it is false.
    return ViewDataBinding.<ActivityPlayListBinding>inflateInternal(inflater, R.layout.activity_play_list, parent, attachToParent, component);
  }

  @Deprecated
  public static ActivityPlayListBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attach set to false returns a detached root, which the caller must place
    // itself, for example with setContentView.
    return ViewDataBinding.<ActivityPlayListBinding>inflateInternal(inflater, R.layout.activity_play_list, null, false, component);
  }

  public static ActivityPlayListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayListBinding bind(View view, Object component) {
    // The view must be the root of an inflated activity_play_list, since the base looks up the
    // binding by that layout ID before this cast.
    return (ActivityPlayListBinding)bind(component, view, R.layout.activity_play_list);
  }
}

/*
 * Holds the three ID-bearing views of fragment_lover_task and offers static factories that either
 * inflate that layout or wrap a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or the base bind call with the fragment_lover_task layout ID.
 * Forms without a component argument substitute DataBindingUtil's default component.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvolio.berich.R;

public abstract class FragmentLoverTaskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views that are already located and cast. The fields are final, so they are set
   * once here and never reassigned.
   */
  public FragmentLoverTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout top, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.top = top;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentLoverTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing root and attachToRoot through with the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoverTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is accepted as Object and forwarded unchanged to the base inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lover_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoverTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoverTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lover_task, null, false, component);
  }

  public static FragmentLoverTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoverTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout ID; the cast relies on the view being
    // the root of fragment_lover_task.
    return (FragmentLoverTaskBinding)bind(component, view, R.layout.fragment_lover_task);
  }
}

/*
 * Declares the three typed view fields of the update-nick layout, an EditText and two TextViews,
 * plus static methods that inflate that layout or return the binding of an existing view. The
 * overloads without a component argument pass the default data binding component to the deprecated
 * ones. Those call the base class with R.layout.activity_update_nick and cast the result to this
 * type. The concrete subclass's constructor assigns the fields once.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class ActivityUpdateNickBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSign;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSignCount;

  /**
   * The two TextView parameters are easy to swap: tvSave comes before tvSignCount here, and the
   * subclass must pass them in that order.
   */
  public ActivityUpdateNickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSign, TextView tvSave, TextView tvSignCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSign = editSign;
    this.tvSave = tvSave;
    this.tvSignCount = tvSignCount;
  }

  @NonNull
  public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUpdateNickBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_nick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view with no parent, so the caller must attach the returned root itself.
    return (ActivityUpdateNickBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_nick, null, false, component);
  }

  @NonNull
  public static ActivityUpdateNickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateNickBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateNickBinding)ViewDataBinding.bind(component, view, R.layout.activity_update_nick);
  }
}

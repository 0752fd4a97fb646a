/*
 * Declares the six typed view fields of the unbind-phone layout, one EditText and five TextViews,
 * plus static factories that inflate that layout or look up the binding of an already inflated
 * view. The overloads without a component argument pass the default data binding component to the
 * deprecated ones. Those go through the base class with R.layout.activity_unbind_phone and cast
 * the result. The concrete subclass assigns every field once in its constructor.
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

public abstract class ActivityUnbindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCode;

  /**
   * This field is typed TextView, unlike editCode, so callers get only TextView methods on it; the
   * type must stay in step with the view in the layout or the subclass's cast fails.
   */
  @NonNull
  public final TextView editPhone;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOk;

  public ActivityUnbindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCode, TextView editPhone, TextView tv1, TextView tv2, TextView tvGetCode,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvGetCode = tvGetCode;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains through the four-argument overload, so the default component is fetched in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUnbindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_unbind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUnbindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_unbind_phone, null, false, component);
  }

  @NonNull
  public static ActivityUnbindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnbindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnbindPhoneBinding)ViewDataBinding.bind(component, view, R.layout.activity_unbind_phone);
  }
}

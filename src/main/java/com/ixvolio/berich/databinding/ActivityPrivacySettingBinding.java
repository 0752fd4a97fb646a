/*
 * Declares the binding type for activity_privacy_setting. It exposes two setting rows, each with a
 * container, a title, a description and a Switch, plus a divider view and a text view for opening
 * super VIP. The overloads without a component fill in DataBindingUtil's default component and
 * forward to deprecated overloads that give the ViewDataBinding base the layout ID to inflate or
 * bind.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
  /**
   * Rows pair by suffix: constraintLayout1 holds tvTitle1, tvDesc1 and switch1, and the same holds
   * for suffix 2.
   */
  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final Switch switch1;

  public final Switch switch2;

  public final TextView tvDesc1;

  public final TextView tvDesc2;

  public final TextView tvOpenSuperVip;

  public final TextView tvTitle1;

  public final TextView tvTitle2;

  public final View view1;

  /**
   * The subclass passes views already cast in this parameter order; the order must match the
   * subclass's argument list exactly, since several parameters share a type.
   */
  public ActivityPrivacySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      Switch switch1, Switch switch2, TextView tvDesc1, TextView tvDesc2, TextView tvOpenSuperVip,
      TextView tvTitle1, TextView tvTitle2, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvOpenSuperVip = tvOpenSuperVip;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.view1 = view1;
  }

  public static ActivityPrivacySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrivacySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent true adds the root to parent immediately; false only uses parent for layout
    // parameters.
    return ViewDataBinding.<ActivityPrivacySettingBinding>inflateInternal(inflater, R.layout.activity_privacy_setting, parent, attachToParent, component);
  }

  @Deprecated
  public static ActivityPrivacySettingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller receives a detached root to attach itself.
    return ViewDataBinding.<ActivityPrivacySettingBinding>inflateInternal(inflater, R.layout.activity_privacy_setting, null, false, component);
  }

  public static ActivityPrivacySettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacySettingBinding bind(View view, Object component) {
    // The view must be the root of an inflated activity_privacy_setting, because the base looks
    // the binding up by that layout ID before this cast.
    return (ActivityPrivacySettingBinding)bind(component, view, R.layout.activity_privacy_setting);
  }
}

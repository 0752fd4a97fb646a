/*
 * Gives typed, public access to the views of the activity_conversation_setting layout through a
 * ViewDataBinding subclass. The inflate overloads build a new view tree from
 * R.layout.activity_conversation_setting through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a tree that is already inflated. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). ActivityConversationSettingBindingImpl finds each view
 * and hands it to the constructor, which stores it in a final field that is never reassigned.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

/**
 * Cannot be created directly; ActivityConversationSettingBindingImpl supplies the view lookup and
 * the rebinding methods.
 */
public abstract class ActivityConversationSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHideForHim;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final Switch switchHideForHim;

  @NonNull
  public final Switch switchMsgTop;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewHideForHim;

  /**
   * The parameter order is the contract with ActivityConversationSettingBindingImpl, which passes
   * views by position out of its bindings array. Swapping two parameters of the same type, such as
   * two ConstraintLayout rows, would still compile but wire the wrong view to a field.
   * _localFieldCount is the number of observed local fields and goes straight to ViewDataBinding.
   */
  public ActivityConversationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHideForHim, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ImageView imgNext,
      RoundedImageView ivHead, Switch switchHideForHim, Switch switchMsgTop, TextView tvBlack,
      TextView tvNick, View view2, View view3, View view4, View view5, View view6, View view7,
      View view8, View viewHideForHim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHideForHim = clHideForHim;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.imgNext = imgNext;
    this.ivHead = ivHead;
    this.switchHideForHim = switchHideForHim;
    this.switchMsgTop = switchMsgTop;
    this.tvBlack = tvBlack;
    this.tvNick = tvNick;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.viewHideForHim = viewHideForHim;
  }

  /**
   * Inflates a fresh tree with the default binding component and returns it without attaching it
   * to any ViewGroup.
   */
  @NonNull
  public static ActivityConversationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean no parent is involved, so the XML root's layout params are
    // not resolved here.
    return ViewDataBinding.<ActivityConversationSettingBinding>inflateInternal(inflater, R.layout.activity_conversation_setting, null, false, component);
  }

  @NonNull
  public static ActivityConversationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityConversationSettingBinding>inflateInternal(inflater, R.layout.activity_conversation_setting, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one.
   */
  @NonNull
  public static ActivityConversationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by layout id, so the cast holds only for a view inflated
    // from activity_conversation_setting.
    return (ActivityConversationSettingBinding)bind(component, view, R.layout.activity_conversation_setting);
  }
}

/*
 * Exposes the views of the layout_see_boy layout as public final fields, with static factories
 * that inflate that layout or bind a view already inflated from it. The factories delegate to
 * DataBindingUtil or ViewDataBinding, which return the concrete subclass that fills every field
 * through the protected constructor. The user-common section comes as its own nested binding.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public abstract class LayoutSeeBoyBinding extends ViewDataBinding {
  /**
   * One of three ConstraintLayout fields; each is a separate container in the layout and can be
   * handled independently.
   */
  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout constraintLayoutCf;

  public final ConstraintLayout constraintLayoutMl;

  public final ImageView imgCfz;

  public final ImageView imgMlz;

  public final ImageView ivConversation;

  public final RoundedImageView ivHead;

  /**
   * Nested binding of the included layout_user_common section; its own views are accessed through
   * it.
   */
  public final LayoutUserCommonBinding layoutUserCommon;

  /**
   * Typed as an ImageView, so it takes an image rather than text.
   */
  public final ImageView tvActiveTime;

  public final TextView tvCfz;

  public final TextView tvMlz;

  public final TextView tvNick;

  public final TextView tvWorkAgeHeight;

  /**
   * Reachable only from a subclass that has already found all thirteen views; _localFieldCount
   * sets how many observable slots the base class keeps. Arguments are assigned one to one, in
   * parameter order.
   */
  public LayoutSeeBoyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayoutCf,
      ConstraintLayout constraintLayoutMl, ImageView imgCfz, ImageView imgMlz,
      ImageView ivConversation, RoundedImageView ivHead, LayoutUserCommonBinding layoutUserCommon,
      ImageView tvActiveTime, TextView tvCfz, TextView tvMlz, TextView tvNick,
      TextView tvWorkAgeHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.constraintLayoutCf = constraintLayoutCf;
    this.constraintLayoutMl = constraintLayoutMl;
    this.imgCfz = imgCfz;
    this.imgMlz = imgMlz;
    this.ivConversation = ivConversation;
    this.ivHead = ivHead;
    this.layoutUserCommon = layoutUserCommon;
    this.tvActiveTime = tvActiveTime;
    this.tvCfz = tvCfz;
    this.tvMlz = tvMlz;
    this.tvNick = tvNick;
    this.tvWorkAgeHeight = tvWorkAgeHeight;
  }

  /**
   * Uses the default binding component; the view must be the root of an inflated layout_see_boy,
   * or the cast in the deprecated overload fails.
   */
  public static LayoutSeeBoyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSeeBoyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the base class for the binding of this layout id and casts the result to this type.
   */
  @Deprecated
  public static LayoutSeeBoyBinding bind(View view, Object bindingComponent) {
    return (LayoutSeeBoyBinding) bind(bindingComponent, view, R.layout.layout_see_boy);
  }

  /**
   * Lets the caller pick the parent and whether to attach; with attachToRoot false, root only
   * supplies layout parameters.
   */
  @Deprecated
  public static LayoutSeeBoyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutSeeBoyBinding>inflateInternal(inflater, R.layout.layout_see_boy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so root layout parameters are not applied until
   * the view is placed in a parent.
   */
  public static LayoutSeeBoyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSeeBoyBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutSeeBoyBinding>inflateInternal(inflater, R.layout.layout_see_boy, null, false, component);
  }
}

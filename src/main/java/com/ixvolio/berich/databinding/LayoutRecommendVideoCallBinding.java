/*
 * Exposes the views of the layout_recommend_video_call layout as public final fields, and offers
 * static factories that either inflate that layout or bind a view already inflated from it. Each
 * factory goes through DataBindingUtil or ViewDataBinding. These return a concrete subclass, which
 * fills the fields through the protected constructor. The included user-common section is exposed
 * as its own nested binding rather than as a plain view.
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

public abstract class LayoutRecommendVideoCallBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView ivCall;

  public final RoundedImageView ivHead;

  public final ImageView ivPlayVideo;

  /**
   * Binding for the included layout_user_common section; its inner views are reached through this
   * object, not through fields of this class.
   */
  public final LayoutUserCommonBinding layoutUserCommon;

  /**
   * Typed as an ImageView, so callers set a drawable on it, not text.
   */
  public final ImageView tvActiveTime;

  public final TextView tvName;

  public final TextView tvSign;

  public final TextView tvVideoPrice;

  public final TextView tvWorkAgeHeight;

  /**
   * Only a subclass can reach this, since the class is abstract; it must have already located
   * every view. _localFieldCount tells the base class how many observable slots to reserve.
   */
  public LayoutRecommendVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView ivCall, RoundedImageView ivHead, ImageView ivPlayVideo,
      LayoutUserCommonBinding layoutUserCommon, ImageView tvActiveTime, TextView tvName, TextView tvSign,
      TextView tvVideoPrice, TextView tvWorkAgeHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivCall = ivCall;
    this.ivHead = ivHead;
    this.ivPlayVideo = ivPlayVideo;
    this.layoutUserCommon = layoutUserCommon;
    this.tvActiveTime = tvActiveTime;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvVideoPrice = tvVideoPrice;
    this.tvWorkAgeHeight = tvWorkAgeHeight;
  }

  /**
   * Uses the app-wide default binding component. The view must be the root of an inflated instance
   * of this layout for the cast in the overload below to hold.
   */
  public static LayoutRecommendVideoCallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRecommendVideoCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base method is handed this layout's id, and its result is cast to this type, so a view
   * from another layout does not yield a usable binding.
   */
  @Deprecated
  public static LayoutRecommendVideoCallBinding bind(View view, Object bindingComponent) {
    return (LayoutRecommendVideoCallBinding) bind(bindingComponent, view, R.layout.layout_recommend_video_call);
  }

  @Deprecated
  public static LayoutRecommendVideoCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<LayoutRecommendVideoCallBinding>inflateInternal(inflater, R.layout.layout_recommend_video_call, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the root element are
   * not applied until the caller adds the view to a parent.
   */
  public static LayoutRecommendVideoCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendVideoCallBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutRecommendVideoCallBinding>inflateInternal(inflater, R.layout.layout_recommend_video_call, null, false, component);
  }
}

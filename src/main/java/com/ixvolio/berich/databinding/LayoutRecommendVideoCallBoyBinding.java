/*
 * Exposes the views of the layout_recommend_video_call_boy layout as public final fields, with
 * static factories that inflate that layout or bind a view already inflated from it. The factories
 * hand off to DataBindingUtil or ViewDataBinding, which produce the concrete subclass that fills
 * these fields. The shared user-common section appears as a nested binding.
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

public abstract class LayoutRecommendVideoCallBoyBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView ivCall;

  public final RoundedImageView ivHead;

  /**
   * Nested binding for the included layout_user_common section; its inner views are reached
   * through it.
   */
  public final LayoutUserCommonBinding layoutUserCommon;

  /**
   * Typed as an ImageView despite its prefix, so it takes a drawable rather than text.
   */
  public final ImageView tvActiveTime;

  public final TextView tvName;

  /**
   * Reached only through a subclass that has already located the views; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  public LayoutRecommendVideoCallBoyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView ivCall, RoundedImageView ivHead,
      LayoutUserCommonBinding layoutUserCommon, ImageView tvActiveTime, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivCall = ivCall;
    this.ivHead = ivHead;
    this.layoutUserCommon = layoutUserCommon;
    this.tvActiveTime = tvActiveTime;
    this.tvName = tvName;
  }

  /**
   * Relies on the default binding component; the view must come from this layout, or the cast in
   * the deprecated overload fails.
   */
  public static LayoutRecommendVideoCallBoyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRecommendVideoCallBoyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to the base lookup and casts the result to this type.
   */
  @Deprecated
  public static LayoutRecommendVideoCallBoyBinding bind(View view, Object bindingComponent) {
    return (LayoutRecommendVideoCallBoyBinding) bind(bindingComponent, view, R.layout.layout_recommend_video_call_boy);
  }

  @Deprecated
  public static LayoutRecommendVideoCallBoyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutRecommendVideoCallBoyBinding>inflateInternal(inflater, R.layout.layout_recommend_video_call_boy, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the root element's layout parameters are ignored until the view
   * is added somewhere.
   */
  public static LayoutRecommendVideoCallBoyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendVideoCallBoyBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutRecommendVideoCallBoyBinding>inflateInternal(inflater, R.layout.layout_recommend_video_call_boy, null, false, component);
  }
}

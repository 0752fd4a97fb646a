/*
 * Gives typed access to the views of layout_dynamic_notice_item: a ConstraintLayout with id
 * constraint_layout, a RoundedImageView, four ImageViews and five TextViews. An instance is
 * obtained by inflating the layout through an inflate overload, or by wrapping an existing view
 * with bind. Both paths end in ViewDataBinding helpers keyed by the fixed layout id. The forms
 * without a component argument supply DataBindingUtil's default component.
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

public abstract class LayoutDynamicNoticeItemBinding extends ViewDataBinding {

  /**
   * Refers to the view with id constraint_layout in slot 1, not to the layout's root, which the
   * subclass keeps in a private field.
   */
  public final ConstraintLayout constraintLayout;

  public final ImageView ivCover;

  public final RoundedImageView ivHead;

  public final ImageView ivLike;

  public final ImageView ivState;

  public final ImageView ivVip;

  public final TextView tvDesc;

  public final TextView tvLike;

  public final TextView tvNick;

  public final TextView tvState;

  public final TextView tvTime;

  /**
   * Parameters run in field-name order. Each view is stored as passed, and _localFieldCount goes
   * to ViewDataBinding; the shown subclass passes 0.
   */
  public LayoutDynamicNoticeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView ivCover,
      RoundedImageView ivHead, ImageView ivLike, ImageView ivState, ImageView ivVip,
      TextView tvDesc, TextView tvLike, TextView tvNick, TextView tvState, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivState = ivState;
    this.ivVip = ivVip;
    this.tvDesc = tvDesc;
    this.tvLike = tvLike;
    this.tvNick = tvNick;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  public static LayoutDynamicNoticeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicNoticeItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the returned root is unattached and its XML layout parameters are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_notice_item, null, false, component);
  }

  public static LayoutDynamicNoticeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicNoticeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the view to root at once; false uses root only for LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_notice_item, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from layout_dynamic_notice_item, since that id is passed on
   * unchanged.
   */
  public static LayoutDynamicNoticeItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static LayoutDynamicNoticeItemBinding bind(View view, Object component) {
    return (LayoutDynamicNoticeItemBinding)bind(component, view, R.layout.layout_dynamic_notice_item);
  }
}

/*
 * Gives typed access to the views of the layout_dynamic_item layout and to the nested binding of
 * its included user layout. Callers get an instance by inflating the layout through one of the
 * inflate overloads, or by wrapping an already inflated view with bind. Both paths end in
 * ViewDataBinding helpers keyed by the fixed layout id, which return the matching binding
 * instance. That subclass fills every final field once through the constructor. The overloads
 * without a component argument add DataBindingUtil's default component and delegate.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public abstract class LayoutDynamicItemBinding extends ViewDataBinding {

  public final ConstraintLayout constraintLayout1;

  public final TextView expandTv;

  public final RoundedImageView iv1;

  public final RoundedImageView iv2;

  public final RoundedImageView iv3;

  public final ImageView ivComment;

  public final ImageView ivComment1;

  public final ImageView ivComment2;

  public final ImageView ivComment3;

  public final ImageView ivComment4;

  public final ImageView ivConversation;

  public final RoundedImageView ivCover;

  public final ImageView ivDianzan;

  public final RoundedImageView ivHead;

  public final ImageView ivMore;

  public final ImageView ivVideoPlay;

  /**
   * This is a binding, not a View: its own fields reach the views inside the included layout, and
   * the subclass tracks it as local field 0.
   */
  public final LayoutUserCommonBinding layoutUserCommon;

  public final LinearLayout linComment;

  public final LinearLayout linDianzan;

  public final LinearLayout linEmoji;

  public final LinearLayout linImg3;

  public final LinearLayout llComment1;

  public final LinearLayout llComment2;

  public final LinearLayout llComment3;

  public final LinearLayout llComment4;

  public final LinearLayout llSex;

  public final RecyclerView recyclerview;

  /**
   * Holds the layout's ConstraintLayout from binding slot 0; the subclass clears its tag right
   * after construction.
   */
  public final ConstraintLayout root;

  public final TextView tvAge;

  public final TextView tvComment;

  public final TextView tvDianzan;

  public final TextView tvNick;

  public final TextView tvPublishTime;

  /**
   * Stores each view exactly as passed, with no null checks, so every argument must already be
   * resolved from the layout. The first three arguments go to ViewDataBinding, where
   * _localFieldCount sizes the set of observed fields; the shown subclass passes 1.
   */
  public LayoutDynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout1, TextView expandTv, RoundedImageView iv1,
      RoundedImageView iv2, RoundedImageView iv3, ImageView ivComment, ImageView ivComment1,
      ImageView ivComment2, ImageView ivComment3, ImageView ivComment4, ImageView ivConversation,
      RoundedImageView ivCover, ImageView ivDianzan, RoundedImageView ivHead, ImageView ivMore,
      ImageView ivVideoPlay, LayoutUserCommonBinding layoutUserCommon, LinearLayout linComment,
      LinearLayout linDianzan, LinearLayout linEmoji, LinearLayout linImg3, LinearLayout llComment1,
      LinearLayout llComment2, LinearLayout llComment3, LinearLayout llComment4, LinearLayout llSex,
      RecyclerView recyclerview, ConstraintLayout root, TextView tvAge, TextView tvComment,
      TextView tvDianzan, TextView tvNick, TextView tvPublishTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.expandTv = expandTv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivComment = ivComment;
    this.ivComment1 = ivComment1;
    this.ivComment2 = ivComment2;
    this.ivComment3 = ivComment3;
    this.ivComment4 = ivComment4;
    this.ivConversation = ivConversation;
    this.ivCover = ivCover;
    this.ivDianzan = ivDianzan;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutUserCommon = layoutUserCommon;
    this.linComment = linComment;
    this.linDianzan = linDianzan;
    this.linEmoji = linEmoji;
    this.linImg3 = linImg3;
    this.llComment1 = llComment1;
    this.llComment2 = llComment2;
    this.llComment3 = llComment3;
    this.llComment4 = llComment4;
    this.llSex = llSex;
    this.recyclerview = recyclerview;
    this.root = root;
    this.tvAge = tvAge;
    this.tvComment = tvComment;
    this.tvDianzan = tvDianzan;
    this.tvNick = tvNick;
    this.tvPublishTime = tvPublishTime;
  }

  public static LayoutDynamicItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attach false leaves the returned root unattached, and its XML layout
    // parameters are not applied until the caller adds it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_item, null, false, component);
  }

  /**
   * With attachToRoot false the parent only supplies LayoutParams; with true the new view is also
   * added to root at once.
   */
  public static LayoutDynamicItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_item, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from layout_dynamic_item, since that layout id is passed on
   * unchanged.
   */
  public static LayoutDynamicItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static LayoutDynamicItemBinding bind(View view, Object component) {
    // Delegates to ViewDataBinding's static bind with the fixed layout id and casts the untyped
    // result to this type.
    return (LayoutDynamicItemBinding)bind(component, view, R.layout.layout_dynamic_item);
  }
}

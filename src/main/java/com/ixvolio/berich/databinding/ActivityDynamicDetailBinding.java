/*
 * Exposes the views of the activity_dynamic_detail layout as public final fields, together with
 * the LayoutUserCommonBinding of the layout_user_common layout included in it. The inflate
 * overloads call ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind,
 * both with R.layout.activity_dynamic_detail. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). ActivityDynamicDetailBindingImpl finds the views and
 * calls the constructor, which assigns each field exactly once.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

/**
 * Cannot be created directly; the view lookup, the wiring of the included binding and the
 * rebinding logic live in ActivityDynamicDetailBindingImpl.
 */
public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final RoundedImageView iv3;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivComment1;

  @NonNull
  public final ImageView ivComment2;

  @NonNull
  public final ImageView ivComment3;

  @NonNull
  public final ImageView ivComment4;

  @NonNull
  public final ImageView ivCommentLabel;

  @NonNull
  public final ImageView ivConversation;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDianzan;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * Not a view but the binding of an included layout. Its own views are reached through this
   * object, and the Impl keeps its invalidation, pending state and lifecycle owner in step with
   * this binding.
   */
  @NonNull
  public final LayoutUserCommonBinding layoutUserCommon;

  @NonNull
  public final LinearLayout linComment;

  @NonNull
  public final LinearLayout linDianzan;

  @NonNull
  public final LinearLayout linEmoji;

  @NonNull
  public final LinearLayout linImg3;

  /**
   * Typed as ConstraintLayout, unlike the neighbouring lin fields, which are LinearLayout; a cast
   * to LinearLayout would fail at run time.
   */
  @NonNull
  public final ConstraintLayout linLikeAndComment;

  @NonNull
  public final LinearLayout llComment1;

  @NonNull
  public final LinearLayout llComment2;

  @NonNull
  public final LinearLayout llComment3;

  @NonNull
  public final LinearLayout llComment4;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewLike;

  @NonNull
  public final RecyclerView recyclerviewState;

  /**
   * A ConstraintLayout from the layout, not the binding's own root view returned by getRoot(). In
   * the Impl it is the view that holds the included layout_user_common.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final View viewLine;

  /**
   * The Impl passes arguments by position from its bindings array, so this order must stay aligned
   * with it. Many parameters share a type (ten ImageView, nine LinearLayout, five
   * RoundedImageView), so a misordering would still compile. _localFieldCount counts observed
   * local fields; the Impl passes 1 for the included binding.
   */
  public ActivityDynamicDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout1, TextView expandTv,
      RoundedImageView iv1, RoundedImageView iv2, RoundedImageView iv3, ImageView ivComment,
      ImageView ivComment1, ImageView ivComment2, ImageView ivComment3, ImageView ivComment4,
      ImageView ivCommentLabel, ImageView ivConversation, RoundedImageView ivCover,
      ImageView ivDianzan, RoundedImageView ivHead, ImageView ivLike, ImageView ivVideoPlay,
      LayoutUserCommonBinding layoutUserCommon, LinearLayout linComment, LinearLayout linDianzan,
      LinearLayout linEmoji, LinearLayout linImg3, ConstraintLayout linLikeAndComment,
      LinearLayout llComment1, LinearLayout llComment2, LinearLayout llComment3,
      LinearLayout llComment4, LinearLayout llSex, RecyclerView recyclerview,
      RecyclerView recyclerviewLike, RecyclerView recyclerviewState, ConstraintLayout root,
      TextView tvAge, TextView tvComment, TextView tvDianzan, TextView tvNick,
      TextView tvPublishTime, View viewLine) {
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
    this.ivCommentLabel = ivCommentLabel;
    this.ivConversation = ivConversation;
    this.ivCover = ivCover;
    this.ivDianzan = ivDianzan;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivVideoPlay = ivVideoPlay;
    // Stored like the views; the Impl registers it as a contained binding right after this
    // constructor returns.
    this.layoutUserCommon = layoutUserCommon;
    this.linComment = linComment;
    this.linDianzan = linDianzan;
    this.linEmoji = linEmoji;
    this.linImg3 = linImg3;
    this.linLikeAndComment = linLikeAndComment;
    this.llComment1 = llComment1;
    this.llComment2 = llComment2;
    this.llComment3 = llComment3;
    this.llComment4 = llComment4;
    this.llSex = llSex;
    this.recyclerview = recyclerview;
    this.recyclerviewLike = recyclerviewLike;
    this.recyclerviewState = recyclerviewState;
    // Sets the field named root, not the root view passed in as _root.
    this.root = root;
    this.tvAge = tvAge;
    this.tvComment = tvComment;
    this.tvDianzan = tvDianzan;
    this.tvNick = tvNick;
    this.tvPublishTime = tvPublishTime;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated overload with the default component, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back unattached and the caller must place it.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form but lets the caller choose a parent and whether to attach to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View view) {
    // Wraps an existing tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view from activity_dynamic_detail, since the library picks the
    // binding class by that layout id.
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}

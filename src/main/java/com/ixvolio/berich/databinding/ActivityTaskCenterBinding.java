/*
 * Declares the eleven typed view fields of the task center layout and the static factories that
 * produce a binding for it. The fields include five text views, a ConstraintLayout, an ImageView,
 * a RoundedImageView, a recycler view, a tab layout and a view pager. The inflate and bind methods
 * without a component argument pass the default data binding component to the deprecated
 * overloads. Those overloads resolve the binding through the base class using
 * R.layout.activity_task_center and cast it to this type. The concrete subclass's constructor
 * assigns every field once, so callers can read them once inflate or bind returns.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public abstract class ActivityTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSign;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExtendTabLayout tabLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters arrive in alphabetical order of field name, and the subclass must pass its mapped
   * views in exactly this order. Five of them share the TextView type, so a swap would still
   * compile but bind the wrong view.
   */
  public ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSign, ConstraintLayout clSign, ImageView ivBack, RoundedImageView ivHead,
      RecyclerView recyclerView, ExtendTabLayout tabLayout, TextView tvContent, TextView tvGoldNum,
      TextView tvScoreNum, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSign = btnSign;
    this.clSign = clSign;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.tvGoldNum = tvGoldNum;
    this.tvScoreNum = tvScoreNum;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTaskCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_task_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left unattached and its layout parameters are not
    // resolved against a container.
    return (ActivityTaskCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_task_center, null, false, component);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTaskCenterBinding)ViewDataBinding.bind(component, view, R.layout.activity_task_center);
  }
}

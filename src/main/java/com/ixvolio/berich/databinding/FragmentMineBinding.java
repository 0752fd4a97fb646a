/*
 * Exposes the views of fragment_mine as 63 public final fields and provides static inflate and
 * bind factories. Each factory ends in ViewDataBinding.inflateInternal or the base bind with the
 * fragment_mine layout ID. Forms without a component argument pass DataBindingUtil's default
 * component. The fields are filled once, by the constructor, from views supplied by the
 * implementation class.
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

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so only LinearLayout and View methods are available on it.
   */
  @NonNull
  public final LinearLayout btnVip;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img33;

  @NonNull
  public final ImageView img333;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img44;

  @NonNull
  public final ImageView img4444;

  @NonNull
  public final ImageView img55;

  @NonNull
  public final ImageView img555;

  @NonNull
  public final ImageView imgReportRedDot;

  /**
   * ivBind is a ConstraintLayout despite its prefix, as are ivHelp, ivReport, ivSetting, ivVipBg,
   * ivWdbb, ivWyrz, ivXdzh and ivYqyj. Go by the declared type when calling view-specific methods.
   */
  @NonNull
  public final ConstraintLayout ivBind;

  @NonNull
  public final ImageView ivCopy;

  /**
   * ivCz is a TextView, as are ivHeadAudit, ivKq, ivSy and ivTask, so ImageView methods are not
   * available on these fields.
   */
  @NonNull
  public final TextView ivCz;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Uses RoundedImageView from the libbase module, so this class needs that module on the
   * classpath.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView ivHeadAudit;

  @NonNull
  public final ConstraintLayout ivHelp;

  @NonNull
  public final TextView ivKq;

  @NonNull
  public final ImageView ivMineVip;

  @NonNull
  public final ConstraintLayout ivReport;

  @NonNull
  public final ConstraintLayout ivSetting;

  @NonNull
  public final TextView ivSy;

  @NonNull
  public final TextView ivTask;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout ivVipBg;

  @NonNull
  public final ConstraintLayout ivWdbb;

  @NonNull
  public final ConstraintLayout ivWyrz;

  @NonNull
  public final ConstraintLayout ivXdzh;

  @NonNull
  public final ConstraintLayout ivYqyj;

  /**
   * lin1 and lin11 are LinearLayouts, while lin2 is a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin11;

  @NonNull
  public final ConstraintLayout lin2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv111;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv222;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv333;

  @NonNull
  public final TextView tv444;

  @NonNull
  public final TextView tvIsVip;

  @NonNull
  public final TextView tvLikeMe;

  @NonNull
  public final TextView tvLikeMeNum;

  @NonNull
  public final TextView tvLikeMineInc;

  @NonNull
  public final TextView tvLookMe;

  @NonNull
  public final TextView tvLookMeNum;

  @NonNull
  public final TextView tvMeLike;

  @NonNull
  public final TextView tvMeLikeNum;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSeenMineInc;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipExpireTime;

  @NonNull
  public final ImageView viewUnsetLabel;

  @NonNull
  public final ImageView viewWdbbUnread;

  @NonNull
  public final ImageView wdbb;

  /**
   * Parameters arrive in alphabetical field order and are assigned one to one. Many share a type,
   * so a caller that swaps two arguments still compiles but points a field at the wrong view.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnVip, ImageView img1, ImageView img11, ImageView img2, ImageView img22,
      ImageView img3, ImageView img33, ImageView img333, ImageView img4, ImageView img44,
      ImageView img4444, ImageView img55, ImageView img555, ImageView imgReportRedDot,
      ConstraintLayout ivBind, ImageView ivCopy, TextView ivCz, ImageView ivEdit,
      RoundedImageView ivHead, TextView ivHeadAudit, ConstraintLayout ivHelp, TextView ivKq,
      ImageView ivMineVip, ConstraintLayout ivReport, ConstraintLayout ivSetting, TextView ivSy,
      TextView ivTask, ImageView ivTop, ConstraintLayout ivVipBg, ConstraintLayout ivWdbb,
      ConstraintLayout ivWyrz, ConstraintLayout ivXdzh, ConstraintLayout ivYqyj,
      LinearLayout lin1, LinearLayout lin11, ConstraintLayout lin2, TextView tv1, TextView tv10,
      TextView tv11, TextView tv111, TextView tv12, TextView tv2, TextView tv22, TextView tv222,
      TextView tv33, TextView tv333, TextView tv444, TextView tvIsVip, TextView tvLikeMe,
      TextView tvLikeMeNum, TextView tvLikeMineInc, TextView tvLookMe, TextView tvLookMeNum,
      TextView tvMeLike, TextView tvMeLikeNum, TextView tvNick, TextView tvSeenMineInc,
      TextView tvUserid, TextView tvVip, TextView tvVipExpireTime, ImageView viewUnsetLabel,
      ImageView viewWdbbUnread, ImageView wdbb) {
    // _localFieldCount sizes the base class's tracking of observable fields; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVip = btnVip;
    this.img1 = img1;
    this.img11 = img11;
    this.img2 = img2;
    this.img22 = img22;
    this.img3 = img3;
    this.img33 = img33;
    this.img333 = img333;
    this.img4 = img4;
    this.img44 = img44;
    this.img4444 = img4444;
    this.img55 = img55;
    this.img555 = img555;
    this.imgReportRedDot = imgReportRedDot;
    this.ivBind = ivBind;
    this.ivCopy = ivCopy;
    this.ivCz = ivCz;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.ivHeadAudit = ivHeadAudit;
    this.ivHelp = ivHelp;
    this.ivKq = ivKq;
    this.ivMineVip = ivMineVip;
    this.ivReport = ivReport;
    this.ivSetting = ivSetting;
    this.ivSy = ivSy;
    this.ivTask = ivTask;
    this.ivTop = ivTop;
    this.ivVipBg = ivVipBg;
    this.ivWdbb = ivWdbb;
    this.ivWyrz = ivWyrz;
    this.ivXdzh = ivXdzh;
    this.ivYqyj = ivYqyj;
    this.lin1 = lin1;
    this.lin11 = lin11;
    this.lin2 = lin2;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv111 = tv111;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv222 = tv222;
    this.tv33 = tv33;
    this.tv333 = tv333;
    this.tv444 = tv444;
    this.tvIsVip = tvIsVip;
    this.tvLikeMe = tvLikeMe;
    this.tvLikeMeNum = tvLikeMeNum;
    this.tvLikeMineInc = tvLikeMineInc;
    this.tvLookMe = tvLookMe;
    this.tvLookMeNum = tvLookMeNum;
    this.tvMeLike = tvMeLike;
    this.tvMeLikeNum = tvMeLikeNum;
    this.tvNick = tvNick;
    this.tvSeenMineInc = tvSeenMineInc;
    this.tvUserid = tvUserid;
    this.tvVip = tvVip;
    this.tvVipExpireTime = tvVipExpireTime;
    this.viewUnsetLabel = viewUnsetLabel;
    this.viewWdbbUnread = viewWdbbUnread;
    this.wdbb = wdbb;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and forwarded to the base inflation as given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for the view under the fragment_mine layout ID; the cast
    // relies on the view being that layout's root.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

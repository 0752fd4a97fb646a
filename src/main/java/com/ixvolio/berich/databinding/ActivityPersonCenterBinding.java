/*
 * Holds typed references to the views of the activity_person_center layout, plus the binding of an
 * included layout. The views include an AppBarLayout with a CollapsingToolbarLayout, a
 * SmartRefreshLayout, a tab layout beside a ViewPager, a photo RecyclerView, and many image and
 * text views. Static factories either inflate that layout or wrap a view tree already inflated
 * from it. Each factory ends in a ViewDataBinding helper that selects the layout's concrete
 * binding and returns it cast to this type. All fields are final and set once in the constructor,
 * so callers read them directly with no view lookups.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPersonCenterBinding extends ViewDataBinding {
    public final AppBarLayout appbar;
    public final ConstraintLayout clEditSelf;
    public final ConstraintLayout clUserCannotSee;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout constraintLayoutBottom;
    public final ConstraintLayout constraintLayoutCf;
    public final ConstraintLayout constraintLayoutDashan;
    public final ConstraintLayout constraintLayoutMl;
    /**
     * Both Group fields are ConstraintLayout helpers. Setting a Group's visibility applies it to
     * every view the Group references, so a whole set of views can be shown or hidden in one call.
     */
    public final Group groupBlack;
    public final Group groupBottom1;
    public final ImageView imgCfz;
    public final ImageView imgMlz;
    public final ImageView imgTop;
    /**
     * This field is a LinearLayout, not an ImageView, whatever its prefix suggests.
     * mConstraintLayoutVoice below is also a LinearLayout rather than a ConstraintLayout.
     */
    public final LinearLayout ivActiveTime;
    public final ImageView ivBack;
    public final ImageView ivBlack;
    public final ImageView ivCannotSee;
    public final ImageView ivChat;
    public final ImageView ivConcern;
    public final ImageView ivDashan;
    public final ImageView ivMore;
    public final ImageView ivParallax;
    public final ImageView ivVideo;
    public final ImageView ivVoicePlay;
    /**
     * A nested binding rather than a view. The included layout's views are reached through its own
     * fields, and its root through layoutUserCommon.getRoot().
     */
    public final LayoutUserCommonBinding layoutUserCommon;
    /**
     * line and view5 are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    public final View line;
    public final LinearLayout llSex;
    public final LinearLayout mConstraintLayoutVoice;
    public final RecyclerView recyclePhoto;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout relRoot;
    public final RelativeLayout relTop;
    public final RelativeLayout rlAllinfo;
    public final ExtendTabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView tvAge;
    public final TextView tvCannotSee;
    public final TextView tvCannotSee2;
    public final TextView tvCfz;
    public final TextView tvChat;
    public final TextView tvConcern;
    public final TextView tvDashan;
    public final TextView tvFans;
    public final TextView tvFollowed;
    public final TextView tvLoc;
    public final TextView tvMlz;
    public final TextView tvNick;
    public final TextView tvRemoveBlack;
    public final TextView tvTitle;
    public final TextView tvVideo;
    public final TextView tvVoiceDuration;
    public final View view5;
    /**
     * Nothing in this class connects tabLayout to viewPager or refreshLayout to its content; the
     * binding only exposes the instances.
     */
    public final ViewPager viewPager;

    /**
     * Takes one argument per field, in field order, and a subclass must keep that order. Long runs
     * of ImageViews and TextViews share a type, so a swapped pair would still compile but wire the
     * wrong view.
     */
    public ActivityPersonCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, ConstraintLayout clEditSelf, ConstraintLayout clUserCannotSee, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout constraintLayoutBottom, ConstraintLayout constraintLayoutCf, ConstraintLayout constraintLayoutDashan, ConstraintLayout constraintLayoutMl, Group groupBlack, Group groupBottom1, ImageView imgCfz, ImageView imgMlz, ImageView imgTop, LinearLayout ivActiveTime, ImageView ivBack, ImageView ivBlack, ImageView ivCannotSee, ImageView ivChat, ImageView ivConcern, ImageView ivDashan, ImageView ivMore, ImageView ivParallax, ImageView ivVideo, ImageView ivVoicePlay, LayoutUserCommonBinding layoutUserCommon, View line, LinearLayout llSex, LinearLayout mConstraintLayoutVoice, RecyclerView recyclePhoto, SmartRefreshLayout refreshLayout, FrameLayout relRoot, RelativeLayout relTop, RelativeLayout rlAllinfo, ExtendTabLayout tabLayout, Toolbar toolbar, TextView tvAge, TextView tvCannotSee, TextView tvCannotSee2, TextView tvCfz, TextView tvChat, TextView tvConcern, TextView tvDashan, TextView tvFans, TextView tvFollowed, TextView tvLoc, TextView tvMlz, TextView tvNick, TextView tvRemoveBlack, TextView tvTitle, TextView tvVideo, TextView tvVoiceDuration, View view5, ViewPager viewPager) {
        // _localFieldCount goes to ViewDataBinding, which sizes its array of observable-field
        // listeners from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.clEditSelf = clEditSelf;
        this.clUserCannotSee = clUserCannotSee;
        this.collapsingToolbar = collapsingToolbar;
        this.constraintLayoutBottom = constraintLayoutBottom;
        this.constraintLayoutCf = constraintLayoutCf;
        this.constraintLayoutDashan = constraintLayoutDashan;
        this.constraintLayoutMl = constraintLayoutMl;
        this.groupBlack = groupBlack;
        this.groupBottom1 = groupBottom1;
        this.imgCfz = imgCfz;
        this.imgMlz = imgMlz;
        this.imgTop = imgTop;
        this.ivActiveTime = ivActiveTime;
        this.ivBack = ivBack;
        this.ivBlack = ivBlack;
        this.ivCannotSee = ivCannotSee;
        this.ivChat = ivChat;
        this.ivConcern = ivConcern;
        this.ivDashan = ivDashan;
        this.ivMore = ivMore;
        this.ivParallax = ivParallax;
        this.ivVideo = ivVideo;
        this.ivVoicePlay = ivVoicePlay;
        this.layoutUserCommon = layoutUserCommon;
        this.line = line;
        this.llSex = llSex;
        this.mConstraintLayoutVoice = mConstraintLayoutVoice;
        this.recyclePhoto = recyclePhoto;
        this.refreshLayout = refreshLayout;
        this.relRoot = relRoot;
        this.relTop = relTop;
        this.rlAllinfo = rlAllinfo;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvAge = tvAge;
        this.tvCannotSee = tvCannotSee;
        this.tvCannotSee2 = tvCannotSee2;
        this.tvCfz = tvCfz;
        this.tvChat = tvChat;
        this.tvConcern = tvConcern;
        this.tvDashan = tvDashan;
        this.tvFans = tvFans;
        this.tvFollowed = tvFollowed;
        this.tvLoc = tvLoc;
        this.tvMlz = tvMlz;
        this.tvNick = tvNick;
        this.tvRemoveBlack = tvRemoveBlack;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
        this.tvVoiceDuration = tvVoiceDuration;
        this.view5 = view5;
        this.viewPager = viewPager;
    }

    /**
     * root gives the inflated tree its layout parameters. With attachToRoot true the tree is also
     * added to root; with false, adding it is left to the caller.
     */
    public static ActivityPersonCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit component in place of DataBindingUtil's default.
     * The non-deprecated ones forward here with that default.
     */
    @Deprecated
    public static ActivityPersonCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityPersonCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_person_center, root, attachToRoot, component);
    }

    public static ActivityPersonCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonCenterBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the tree comes back detached, and the caller
        // places getRoot() itself, for example through setContentView.
        return (ActivityPersonCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_person_center, null, false, component);
    }

    public static ActivityPersonCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from activity_person_center. The cast relies on the helper returning the
     * binding registered for that layout id.
     */
    @Deprecated
    public static ActivityPersonCenterBinding bind(View view, Object component) {
        return (ActivityPersonCenterBinding) ViewDataBinding.bind(component, view, R.layout.activity_person_center);
    }
}

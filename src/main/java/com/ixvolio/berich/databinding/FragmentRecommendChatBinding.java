/*
 * Holds the seven views of fragment_recommend_chat, among them an ExtendTabLayout and a ViewPager,
 * and supplies inflate and bind factories for that layout. The short overloads add the default
 * binding component and forward to the deprecated ones, which call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind and cast the result to this type. The concrete subclass sets every field
 * once, in the constructor.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public abstract class FragmentRecommendChatBinding extends ViewDataBinding {
    public final ImageView ivQuestion;
    public final ImageView ivShowAllLabels;
    public final LinearLayout llTab;
    public final RelativeLayout rlUploadVideo;
    public final ExtendTabLayout tabLayout;
    public final TextView tvUploadVideo;
    public final ViewPager viewpager;

    /**
     * Arguments must follow the field order used by the subclass call; they are stored as given,
     * and _localFieldCount goes to the base class.
     */
    public FragmentRecommendChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivQuestion, ImageView ivShowAllLabels, LinearLayout llTab, RelativeLayout rlUploadVideo, ExtendTabLayout tabLayout, TextView tvUploadVideo, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQuestion = ivQuestion;
        this.ivShowAllLabels = ivShowAllLabels;
        this.llTab = llTab;
        this.rlUploadVideo = rlUploadVideo;
        this.tabLayout = tabLayout;
        this.tvUploadVideo = tvUploadVideo;
        this.viewpager = viewpager;
    }

    /**
     * With a non-null root and attachToRoot false, the inflated view gets layout params from root
     * without being added to it.
     */
    public static FragmentRecommendChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentRecommendChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_chat, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, leaving the root with no parent layout params.
     */
    public static FragmentRecommendChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendChatBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentRecommendChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_chat, null, false, component);
    }

    public static FragmentRecommendChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of fragment_recommend_chat for the cast to this type to succeed.
     */
    @Deprecated
    public static FragmentRecommendChatBinding bind(View view, Object component) {
        return (FragmentRecommendChatBinding) ViewDataBinding.bind(component, view, R.layout.fragment_recommend_chat);
    }
}

/*
 * Binding type for the fragment_video_recommend_detail layout; it exposes no view fields and only
 * offers factories that inflate that layout or attach to an existing tree. Each component-free
 * overload passes DataBindingUtil.getDefaultComponent() to a deprecated overload that casts the
 * library's result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class FragmentVideoRecommendDetailBinding extends ViewDataBinding {

    /**
     * Passes everything to the base class, since there are no view references to store.
     */
    public FragmentVideoRecommendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentVideoRecommendDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoRecommendDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentVideoRecommendDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_recommend_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params until it is added to a
     * container.
     */
    public static FragmentVideoRecommendDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoRecommendDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentVideoRecommendDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_recommend_detail, null, false, component);
    }

    public static FragmentVideoRecommendDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of fragment_video_recommend_detail, because the result is cast to
     * this type.
     */
    @Deprecated
    public static FragmentVideoRecommendDetailBinding bind(View view, Object component) {
        return (FragmentVideoRecommendDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_video_recommend_detail);
    }
}

/*
 * Exposes the recyclerview and refreshLayout of the fragment_recommend_video_call layout, together
 * with factories that inflate it or bind an existing view tree. Each public overload without a
 * component supplies the default binding component and forwards to a deprecated overload that
 * casts the library's result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendVideoCallBinding extends ViewDataBinding {
    public final RecyclerView recyclerview;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Called by the concrete subclass with the views it located; both are stored as given and
     * never reassigned.
     */
    public FragmentRecommendVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }

    /**
     * root only supplies layout params when attachToRoot is false; with true, the inflated view is
     * also added to it.
     */
    public static FragmentRecommendVideoCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendVideoCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentRecommendVideoCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_video_call, root, attachToRoot, component);
    }

    public static FragmentRecommendVideoCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendVideoCallBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentRecommendVideoCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_video_call, null, false, component);
    }

    public static FragmentRecommendVideoCallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding the library returns for this layout id, so view must be the root of
     * fragment_recommend_video_call.
     */
    @Deprecated
    public static FragmentRecommendVideoCallBinding bind(View view, Object component) {
        return (FragmentRecommendVideoCallBinding) ViewDataBinding.bind(component, view, R.layout.fragment_recommend_video_call);
    }
}

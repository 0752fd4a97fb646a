/*
 * Holds the five views of fragment_video_dynamic_detail (a background image, a progress bar, a
 * FullScreenVideoView, a SmartRefreshLayout and a RecyclerView) and offers static factories that
 * inflate that layout or bind an existing tree. The component-free overloads supply the default
 * binding component and forward to deprecated ones, which cast the result of
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import io.rong.imkit.widget.FullScreenVideoView;

public abstract class FragmentVideoDynamicDetailBinding extends ViewDataBinding {
    public final ImageView bgVideo;
    public final ProgressBar playProgress;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final FullScreenVideoView videoView;

    /**
     * Stores each view in the order the concrete subclass passes them; none is reassigned, so they
     * stay tied to one inflated tree.
     */
    public FragmentVideoDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgVideo, ProgressBar playProgress, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, FullScreenVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgVideo = bgVideo;
        this.playProgress = playProgress;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.videoView = videoView;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params; with true, the root is also
     * added to it.
     */
    public static FragmentVideoDynamicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoDynamicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentVideoDynamicDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_dynamic_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent, so the root gets no parent layout params.
     */
    public static FragmentVideoDynamicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoDynamicDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentVideoDynamicDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_dynamic_detail, null, false, component);
    }

    public static FragmentVideoDynamicDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of fragment_video_dynamic_detail for the cast to succeed.
     */
    @Deprecated
    public static FragmentVideoDynamicDetailBinding bind(View view, Object component) {
        return (FragmentVideoDynamicDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_video_dynamic_detail);
    }
}

/*
 * Gives typed access to the activity_video_dynimic_detail layout's FrameLayout and back ImageView,
 * and offers factories that inflate the layout or bind an existing view tree. The component-free
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.activity_video_dynimic_detail
 * and cast the result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityVideoDynimicDetailBinding extends ViewDataBinding {
    public final FrameLayout fm;
    public final ImageView ivBack;

    /**
     * The FrameLayout and back button references are fixed in final fields when a subclass
     * constructs the binding.
     */
    public ActivityVideoDynimicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fm, ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fm = fm;
        this.ivBack = ivBack;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller attaches the
     * view later.
     */
    public static ActivityVideoDynimicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoDynimicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityVideoDynimicDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_dynimic_detail, root, attachToRoot, component);
    }

    /**
     * Uses a null parent, so the inflated root is left unattached.
     */
    public static ActivityVideoDynimicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoDynimicDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityVideoDynimicDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_dynimic_detail, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_video_dynimic_detail layout.
     */
    public static ActivityVideoDynimicDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoDynimicDetailBinding bind(View view, Object component) {
        return (ActivityVideoDynimicDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_video_dynimic_detail);
    }
}

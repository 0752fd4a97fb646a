/*
 * Gives typed access to the single RecyclerView in the activity_image_photo layout, with static
 * factories that inflate the layout or bind an existing tree. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated forms. Those forms call
 * ViewDataBinding with R.layout.activity_image_photo.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class ActivityImagePhotoBinding extends ViewDataBinding {
    public final RecyclerView recyclerview;

    /**
     * The recyclerview field is final and is set only here.
     */
    public ActivityImagePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    /**
     * The tree is added to root only when attachToRoot is true.
     */
    public static ActivityImagePhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImagePhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityImagePhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_photo, root, attachToRoot, component);
    }

    public static ActivityImagePhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImagePhotoBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and a false attach flag, the returned tree is detached.
        return (ActivityImagePhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_photo, null, false, component);
    }

    public static ActivityImagePhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated tree of this layout, keyed by R.layout.activity_image_photo.
     */
    @Deprecated
    public static ActivityImagePhotoBinding bind(View view, Object component) {
        return (ActivityImagePhotoBinding) ViewDataBinding.bind(component, view, R.layout.activity_image_photo);
    }
}

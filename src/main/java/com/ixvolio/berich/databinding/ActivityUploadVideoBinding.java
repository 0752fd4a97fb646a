/*
 * Gives typed access to the two id-bearing views of the activity_upload_video layout, an image and
 * a text view, and provides factories that inflate the layout or bind an existing view tree. The
 * overloads that take no component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityUploadVideoBinding extends ViewDataBinding {
    public final ImageView ivPic;
    public final TextView tvAudit;

    /**
     * Both views are fixed in final fields when a subclass constructs the binding.
     */
    public ActivityUploadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic, TextView tvAudit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvAudit = tvAudit;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only lends
     * layout parameters.
     */
    public static ActivityUploadVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityUploadVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_video, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    public static ActivityUploadVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadVideoBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityUploadVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_video, null, false, component);
    }

    /**
     * The view passed in must be the root of an inflated activity_upload_video layout.
     */
    public static ActivityUploadVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadVideoBinding bind(View view, Object component) {
        return (ActivityUploadVideoBinding) ViewDataBinding.bind(component, view, R.layout.activity_upload_video);
    }
}

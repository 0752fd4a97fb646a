/*
 * Declares typed handles for the two views of layout activity_show_video, a back ImageView and a
 * full-screen video view, plus the static factories for that layout. A subclass passes both views
 * in once through the constructor; the short inflate and bind overloads add DataBindingUtil's
 * default component and forward to deprecated ones that call ViewDataBinding with
 * R.layout.activity_show_video.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;
import io.rong.imkit.widget.FullScreenVideoView;

public abstract class ActivityShowVideoBinding extends ViewDataBinding {
    public final ImageView ivBack;
    /**
     * A FullScreenVideoView from the io.rong.imkit package; playback is driven through that view
     * by callers, not by this binding.
     */
    public final FullScreenVideoView videoView;

    /**
     * ivBack comes before videoView; a subclass must pass them in that order.
     */
    public ActivityShowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, FullScreenVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.videoView = videoView;
    }

    /**
     * attachToRoot true also adds the tree to root; false returns it unattached.
     */
    public static ActivityShowVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The returned object is the binding class registered for this layout id, cast to this
        // type.
        return (ActivityShowVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_video, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout params must be set when the view is attached.
     */
    public static ActivityShowVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowVideoBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and not attached, as the short overload expects.
        return (ActivityShowVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_video, null, false, component);
    }

    /**
     * For a tree already inflated from this layout.
     */
    public static ActivityShowVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowVideoBinding bind(View view, Object component) {
        // Finds the binding for this layout id; the view must come from activity_show_video.
        return (ActivityShowVideoBinding) ViewDataBinding.bind(component, view, R.layout.activity_show_video);
    }
}

/*
 * Gives typed access to the single ImageView of the layout_moment_like_list layout. The static
 * inflate and bind factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_moment_like_list and cast the result to this type. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class LayoutMomentLikeListBinding extends ViewDataBinding {
    public final ImageView ivHead;

    /**
     * The image view is stored as passed, and _localFieldCount sizes ViewDataBinding's table of
     * observed fields.
     */
    public LayoutMomentLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
    }

    /**
     * With attachToRoot false, the parent provides layout params only, and the caller attaches the
     * view.
     */
    public static LayoutMomentLikeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMomentLikeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutMomentLikeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_moment_like_list, root, attachToRoot, component);
    }

    public static LayoutMomentLikeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMomentLikeListBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the root layout params in the file are not applied.
        return (LayoutMomentLikeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_moment_like_list, null, false, component);
    }

    public static LayoutMomentLikeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is expected to be the root of an inflated layout_moment_like_list tree, so that the
     * cast matches.
     */
    @Deprecated
    public static LayoutMomentLikeListBinding bind(View view, Object component) {
        return (LayoutMomentLikeListBinding) ViewDataBinding.bind(component, view, R.layout.layout_moment_like_list);
    }
}

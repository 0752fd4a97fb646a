/*
 * Holds the three ImageViews of R.layout.layout_user_common and provides static factories that
 * inflate the layout or bind an existing view. Each factory casts the ViewDataBinding result to
 * this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class LayoutUserCommonBinding extends ViewDataBinding {
    public final ImageView ivCounselor;
    public final ImageView ivReal;
    public final ImageView ivVip;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the superclass
     * allocates its listeners from it.
     */
    public LayoutUserCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCounselor, ImageView ivReal, ImageView ivVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCounselor = ivCounselor;
        this.ivReal = ivReal;
        this.ivVip = ivVip;
    }

    /**
     * root supplies layout parameters and, if attachToRoot is true, becomes the parent of the
     * inflated view.
     */
    public static LayoutUserCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUserCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutUserCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_common, root, attachToRoot, component);
    }

    /**
     * Same as the deprecated overload with the default component from DataBindingUtil; the layout
     * is inflated without a parent.
     */
    public static LayoutUserCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUserCommonBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutUserCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_common, null, false, component);
    }

    /**
     * Reuses a view already inflated from R.layout.layout_user_common, such as the one included by
     * layout_see_girl.
     */
    public static LayoutUserCommonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUserCommonBinding bind(View view, Object component) {
        return (LayoutUserCommonBinding) ViewDataBinding.bind(component, view, R.layout.layout_user_common);
    }
}

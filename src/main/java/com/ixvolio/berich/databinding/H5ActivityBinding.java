/*
 * Exposes the four id-bearing views of R.layout.h5_activity through typed fields and provides
 * static inflate and bind factories. The shortcut overloads forward to their deprecated
 * counterparts with DataBindingUtil's default component. Those counterparts call ViewDataBinding's
 * inflate or bind with this layout id and cast the result.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class H5ActivityBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RelativeLayout rlTitle;
    public final TextView tvTitle;
    /**
     * The field name says web view, but the type is a FrameLayout.
     */
    public final FrameLayout webView;

    /**
     * The concrete subclass passes 0 for _localFieldCount, since this layout tracks no observable
     * fields.
     */
    public H5ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RelativeLayout rlTitle, TextView tvTitle, FrameLayout webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    public static H5ActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static H5ActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only lends layout parameters and the new views stay
        // detached.
        return (H5ActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h5_activity, root, attachToRoot, component);
    }

    public static H5ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static H5ActivityBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the inflated views get no parent layout parameters.
        return (H5ActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h5_activity, null, false, component);
    }

    public static H5ActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static H5ActivityBinding bind(View view, Object component) {
        // Wraps an existing view inflated from h5_activity, casting the binding the library
        // returns for that layout id.
        return (H5ActivityBinding) ViewDataBinding.bind(component, view, R.layout.h5_activity);
    }
}

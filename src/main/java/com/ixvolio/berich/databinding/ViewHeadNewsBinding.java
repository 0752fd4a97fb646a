/*
 * Gives typed access to eight views of R.layout.view_head_news, including a BGABanner, three
 * ConstraintLayouts and a RelativeLayout. It provides static factories that inflate the layout or
 * attach to an already inflated root. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and casts the result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.ixvolio.berich.R;

public abstract class ViewHeadNewsBinding extends ViewDataBinding {
    /**
     * Banner view from the BGABanner library; this binding only holds it and sets nothing on it.
     */
    public final BGABanner banner;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    public final ImageView ivSee;
    public final RelativeLayout rlUnread;
    public final TextView tv5;
    public final TextView tv6;

    /**
     * Arguments are stored in declaration order; the subclass passes them from bindings slots 1 to
     * 8.
     */
    public ViewHeadNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, BGABanner banner, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView ivSee, RelativeLayout rlUnread, TextView tv5, TextView tv6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.ivSee = ivSee;
        this.rlUnread = rlUnread;
        this.tv5 = tv5;
        this.tv6 = tv6;
    }

    /**
     * When attachToRoot is true, the result's root is already a child of root.
     */
    public static ViewHeadNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHeadNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewHeadNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_head_news, root, attachToRoot, component);
    }

    /**
     * Inflates detached, using the default component.
     */
    public static ViewHeadNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHeadNewsBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewHeadNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_head_news, null, false, component);
    }

    /**
     * Binds to an existing root of R.layout.view_head_news using the default component.
     */
    public static ViewHeadNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument is passed to ViewDataBinding.bind ahead of the view.
     */
    @Deprecated
    public static ViewHeadNewsBinding bind(View view, Object component) {
        return (ViewHeadNewsBinding) ViewDataBinding.bind(component, view, R.layout.view_head_news);
    }
}

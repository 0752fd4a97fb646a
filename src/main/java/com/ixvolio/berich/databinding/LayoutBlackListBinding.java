/*
 * Exposes three views of the layout_black_list layout: the ivHead image and the tvNick and tvTime
 * texts. The inflate overloads create a new tree from that layout, and the bind overloads wrap an
 * existing one. Each overload without a component delegates with
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls into ViewDataBinding.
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

public abstract class LayoutBlackListBinding extends ViewDataBinding {
    public final ImageView ivHead;
    public final TextView tvNick;
    public final TextView tvTime;

    /**
     * The three views arrive already cast by the subclass, and these fields are final.
     */
    public LayoutBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, TextView tvNick, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
    }

    /**
     * attachToRoot true adds the tree to root. false uses root only for layout parameters.
     */
    public static LayoutBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.layout_black_list, and its result is cast to this
        // type.
        return (LayoutBlackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_black_list, root, attachToRoot, component);
    }

    /**
     * Builds a parentless tree that is not attached to anything.
     */
    public static LayoutBlackListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBlackListBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and false, the caller must add the returned root view to a parent.
        return (LayoutBlackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_black_list, null, false, component);
    }

    /**
     * For a view that already holds this layout's tree. Uses the default component.
     */
    public static LayoutBlackListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBlackListBinding bind(View view, Object component) {
        // The returned binding for the view is cast to this type.
        return (LayoutBlackListBinding) ViewDataBinding.bind(component, view, R.layout.layout_black_list);
    }
}

/*
 * Gives typed access to the layout_lover_item layout through final fields: an image, a
 * LinearLayout, four text views and a nested LayoutUserCommonBinding for an included layout. Each
 * static inflate or bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.layout_lover_item and casts the result to this type. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). Subclasses pass in views and
 * the nested binding after locating them in the inflated tree.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class LayoutLoverItemBinding extends ViewDataBinding {
    public final ImageView ivHead;
    /**
     * This field is a binding rather than a view: the included layout has its own binding object,
     * and callers reach the included views through it.
     */
    public final LayoutUserCommonBinding layoutUserCommon;
    public final LinearLayout llSex;
    public final TextView tvAge;
    public final TextView tvIntimacy;
    public final TextView tvLoverTime;
    public final TextView tvNick;

    /**
     * The views and the nested binding are stored as passed, and _localFieldCount sizes
     * ViewDataBinding's table of observed fields.
     */
    public LayoutLoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, LayoutUserCommonBinding layoutUserCommon, LinearLayout llSex, TextView tvAge, TextView tvIntimacy, TextView tvLoverTime, TextView tvNick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.layoutUserCommon = layoutUserCommon;
        this.llSex = llSex;
        this.tvAge = tvAge;
        this.tvIntimacy = tvIntimacy;
        this.tvLoverTime = tvLoverTime;
        this.tvNick = tvNick;
    }

    /**
     * With attachToRoot false, the parent contributes layout params only, and adding the view to
     * it is left to the caller.
     */
    public static LayoutLoverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLoverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutLoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_lover_item, root, attachToRoot, component);
    }

    public static LayoutLoverItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLoverItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the root layout params written in the file go unused.
        return (LayoutLoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_lover_item, null, false, component);
    }

    public static LayoutLoverItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an inflated layout_lover_item tree, because the cast expects
     * a binding of this type.
     */
    @Deprecated
    public static LayoutLoverItemBinding bind(View view, Object component) {
        return (LayoutLoverItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_lover_item);
    }
}

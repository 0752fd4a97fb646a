/*
 * Gives typed access to the layout_mine_like layout: an image, a LinearLayout, four text views and
 * a LayoutUserCommonBinding for an included layout, all stored in final fields. Each static
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_mine_like and casts the result to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Subclasses provide
 * views and the nested binding that they have already found.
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

public abstract class LayoutMineLikeBinding extends ViewDataBinding {
    public final ImageView ivHead;
    /**
     * Holds the binding object of the included layout; views inside that include are reached
     * through it, not through fields on this class.
     */
    public final LayoutUserCommonBinding layoutUserCommon;
    public final LinearLayout llSex;
    public final TextView tvAge;
    public final TextView tvIntro;
    public final TextView tvNick;
    public final TextView tvTime;

    /**
     * Every argument is stored unchanged, and _localFieldCount is forwarded so that
     * ViewDataBinding can size its observed-field table.
     */
    public LayoutMineLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, LayoutUserCommonBinding layoutUserCommon, LinearLayout llSex, TextView tvAge, TextView tvIntro, TextView tvNick, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.layoutUserCommon = layoutUserCommon;
        this.llSex = llSex;
        this.tvAge = tvAge;
        this.tvIntro = tvIntro;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
    }

    /**
     * When attachToRoot is false, the parent only supplies layout params, and adding the view
     * stays with the caller.
     */
    public static LayoutMineLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMineLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutMineLikeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mine_like, root, attachToRoot, component);
    }

    public static LayoutMineLikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMineLikeBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the root loses the layout params declared in the file.
        return (LayoutMineLikeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mine_like, null, false, component);
    }

    public static LayoutMineLikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an inflated layout_mine_like tree for the cast to hold.
     */
    @Deprecated
    public static LayoutMineLikeBinding bind(View view, Object component) {
        return (LayoutMineLikeBinding) ViewDataBinding.bind(component, view, R.layout.layout_mine_like);
    }
}

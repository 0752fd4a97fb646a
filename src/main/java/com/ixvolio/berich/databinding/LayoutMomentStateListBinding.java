/*
 * Gives typed access to the layout_moment_state_list layout: two image views and three text views,
 * held in final fields. The static factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_moment_state_list and cast the result to this type.
 * The short overloads insert DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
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

public abstract class LayoutMomentStateListBinding extends ViewDataBinding {
    public final ImageView ivHead;
    public final ImageView ivState;
    public final TextView tvNick;
    public final TextView tvState;
    public final TextView tvTime;

    /**
     * All five views are stored as passed, and _localFieldCount sizes ViewDataBinding's table of
     * observed fields.
     */
    public LayoutMomentStateListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, ImageView ivState, TextView tvNick, TextView tvState, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivState = ivState;
        this.tvNick = tvNick;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    /**
     * If attachToRoot is false, the parent only gives the root its layout params, and attaching
     * the view remains the caller's job.
     */
    public static LayoutMomentStateListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMomentStateListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutMomentStateListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_moment_state_list, root, attachToRoot, component);
    }

    public static LayoutMomentStateListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMomentStateListBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent means the root layout params in the file are ignored.
        return (LayoutMomentStateListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_moment_state_list, null, false, component);
    }

    public static LayoutMomentStateListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an inflated layout_moment_state_list tree, because the cast
     * expects a binding of this type.
     */
    @Deprecated
    public static LayoutMomentStateListBinding bind(View view, Object component) {
        return (LayoutMomentStateListBinding) ViewDataBinding.bind(component, view, R.layout.layout_moment_state_list);
    }
}

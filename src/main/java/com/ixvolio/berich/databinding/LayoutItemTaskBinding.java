/*
 * Gives typed access to the views of the layout_item_task layout: one button, two images and three
 * text views, held in final fields. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_item_task and casts the result to this type. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones. Subclasses create instances by passing in views they have already found
 * in the inflated tree.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class LayoutItemTaskBinding extends ViewDataBinding {
    public final Button btnSure;
    public final ImageView imgHead;
    public final ImageView ivType;
    public final TextView tvTaskDesc;
    public final TextView tvTaskName;
    public final TextView tvTaskReward;

    /**
     * _localFieldCount is handed to ViewDataBinding, where it sizes the table of observed fields;
     * the view arguments are stored exactly as given.
     */
    public LayoutItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSure, ImageView imgHead, ImageView ivType, TextView tvTaskDesc, TextView tvTaskName, TextView tvTaskReward) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.imgHead = imgHead;
        this.ivType = ivType;
        this.tvTaskDesc = tvTaskDesc;
        this.tvTaskName = tvTaskName;
        this.tvTaskReward = tvTaskReward;
    }

    /**
     * When attachToRoot is false, the parent only supplies layout params to the new root, and
     * adding the view to the parent is left to the caller.
     */
    public static LayoutItemTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutItemTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_task, root, attachToRoot, component);
    }

    public static LayoutItemTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemTaskBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, the layout params declared on the root element are not applied to
        // the returned view.
        return (LayoutItemTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_task, null, false, component);
    }

    /**
     * The view should be the root of an inflated layout_item_task tree, because the cast below
     * expects a binding of this type.
     */
    public static LayoutItemTaskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemTaskBinding bind(View view, Object component) {
        return (LayoutItemTaskBinding) ViewDataBinding.bind(component, view, R.layout.layout_item_task);
    }
}

/*
 * Exposes the six views of the layout_call_record_item layout: the ivCallType, ivHead and ivVip
 * images and the tvDesc, tvNick and tvTime texts. It provides static ways to get the binding. The
 * inflate overloads build a fresh tree, and bind wraps a tree already present. Every overload
 * without a component uses DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one, which makes the ViewDataBinding call.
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

public abstract class LayoutCallRecordItemBinding extends ViewDataBinding {
    public final ImageView ivCallType;
    public final ImageView ivHead;
    public final ImageView ivVip;
    public final TextView tvDesc;
    public final TextView tvNick;
    public final TextView tvTime;

    /**
     * Parameter order fixes which view lands in which field. The subclass must pass the views in
     * this order: three images, then three texts.
     */
    public LayoutCallRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCallType, ImageView ivHead, ImageView ivVip, TextView tvDesc, TextView tvNick, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCallType = ivCallType;
        this.ivHead = ivHead;
        this.ivVip = ivVip;
        this.tvDesc = tvDesc;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
    }

    /**
     * If attachToRoot is true the tree joins root. Otherwise root only lends layout parameters.
     */
    public static LayoutCallRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCallRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.layout_call_record_item, and the binding that inflateInternal returns
        // is cast to this type.
        return (LayoutCallRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_call_record_item, root, attachToRoot, component);
    }

    /**
     * Creates the tree without a parent and without attaching it.
     */
    public static LayoutCallRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCallRecordItemBinding inflate(LayoutInflater inflater, Object component) {
        // Passing null and false leaves the caller to place the returned root view.
        return (LayoutCallRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_call_record_item, null, false, component);
    }

    /**
     * Uses the default component for a view that already holds this layout's tree.
     */
    public static LayoutCallRecordItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCallRecordItemBinding bind(View view, Object component) {
        // The binding that ViewDataBinding.bind returns for the view is cast to this type.
        return (LayoutCallRecordItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_call_record_item);
    }
}

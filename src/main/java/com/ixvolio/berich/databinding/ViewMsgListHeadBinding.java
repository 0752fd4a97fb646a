/*
 * Exposes the views of R.layout.view_msg_list_head, among them a RecyclerView and an included
 * layout_user_common binding, and provides static factories that inflate the layout or bind an
 * existing root. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast
 * the result.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class ViewMsgListHeadBinding extends ViewDataBinding {
    public final ImageView ivEmptyDynamic;
    public final ImageView ivHead;
    /**
     * Included binding typed as LayoutUserCommonBinding; its ImageViews are reached through it
     * rather than through fields here.
     */
    public final LayoutUserCommonBinding layoutUserCommon;
    public final RecyclerView recyclerview;
    public final TextView tvAge;
    public final TextView tvEmptyDynamic;
    public final TextView tvIntro;
    public final TextView tvNick;

    /**
     * Stores each argument unchanged; _localFieldCount goes to the superclass, which sizes its
     * observer storage from it.
     */
    public ViewMsgListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEmptyDynamic, ImageView ivHead, LayoutUserCommonBinding layoutUserCommon, RecyclerView recyclerview, TextView tvAge, TextView tvEmptyDynamic, TextView tvIntro, TextView tvNick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmptyDynamic = ivEmptyDynamic;
        this.ivHead = ivHead;
        this.layoutUserCommon = layoutUserCommon;
        this.recyclerview = recyclerview;
        this.tvAge = tvAge;
        this.tvEmptyDynamic = tvEmptyDynamic;
        this.tvIntro = tvIntro;
        this.tvNick = tvNick;
    }

    /**
     * With a null root, nothing is attached and no parent layout parameters are applied.
     */
    public static ViewMsgListHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMsgListHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewMsgListHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_msg_list_head, root, attachToRoot, component);
    }

    /**
     * Detached inflation, with a null parent and attachToRoot false.
     */
    public static ViewMsgListHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMsgListHeadBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewMsgListHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_msg_list_head, null, false, component);
    }

    /**
     * Wraps a root already inflated from R.layout.view_msg_list_head.
     */
    public static ViewMsgListHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes the binding component explicitly.
     */
    @Deprecated
    public static ViewMsgListHeadBinding bind(View view, Object component) {
        return (ViewMsgListHeadBinding) ViewDataBinding.bind(component, view, R.layout.view_msg_list_head);
    }
}

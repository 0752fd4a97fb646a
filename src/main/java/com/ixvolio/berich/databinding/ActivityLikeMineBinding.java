/*
 * Exposes the RecyclerView and SmartRefreshLayout of the activity_like_mine layout, plus static
 * factories that inflate or bind it. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding with R.layout.activity_like_mine.
 * Both view fields are final and fixed by the constructor.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityLikeMineBinding extends ViewDataBinding {
    public final RecyclerView recyclerview;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The RecyclerView parameter comes first and the refresh layout second, so a subclass must
     * keep that order.
     */
    public ActivityLikeMineBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }

    /**
     * With attachToRoot true the tree joins root; otherwise root only lends layout parameters.
     */
    public static ActivityLikeMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLikeMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityLikeMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_like_mine, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the tree is detached.
     */
    public static ActivityLikeMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLikeMineBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityLikeMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_like_mine, null, false, component);
    }

    /**
     * Binds an existing tree of this layout instead of inflating one.
     */
    public static ActivityLikeMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLikeMineBinding bind(View view, Object component) {
        return (ActivityLikeMineBinding) ViewDataBinding.bind(component, view, R.layout.activity_like_mine);
    }
}

/*
 * Holds the RecyclerView and SmartRefreshLayout of the activity_expand_detail layout. It provides
 * static factories that inflate that layout, or bind an existing instance of it, through
 * ViewDataBinding with the default component unless one is given.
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

public abstract class ActivityExpandDetailBinding extends ViewDataBinding {
    /**
     * recyclerView comes from R.id.recycler_view and refreshLayout from R.id.refreshLayout, whose
     * id keeps its camel case, as the table in ActivityExpandDetailBindingImpl shows.
     */
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The RecyclerView is the first view parameter and the refresh layout the second, so the
     * subclass passes slot 2 and then slot 1.
     */
    public ActivityExpandDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters.
     */
    public static ActivityExpandDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExpandDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityExpandDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_expand_detail, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflated root gets no layout parameters from a container.
     */
    public static ActivityExpandDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExpandDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityExpandDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_expand_detail, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_expand_detail.
     */
    public static ActivityExpandDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExpandDetailBinding bind(View view, Object component) {
        return (ActivityExpandDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_expand_detail);
    }
}

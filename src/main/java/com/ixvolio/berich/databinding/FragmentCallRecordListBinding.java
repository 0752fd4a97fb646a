/*
 * Exposes a SwipeRecyclerView inside a SmartRefreshLayout from the fragment_call_record_list
 * layout, with static factories that inflate that layout or bind an existing root of it. The short
 * overloads substitute DataBindingUtil's default component, and the component-taking ones call
 * ViewDataBinding with this layout's id and cast the result.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentCallRecordListBinding extends ViewDataBinding {
    /**
     * A SwipeRecyclerView rather than a plain RecyclerView, so that library's API is usable
     * without casting.
     */
    public final SwipeRecyclerView recyclerview;
    /**
     * The library's refresh container, exposed with its own type for the same reason.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * Views are passed alphabetically by field name and stored once; both fields are final.
     */
    public FragmentCallRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }

    /**
     * root may be null; with attachToRoot true the tree is added to it.
     */
    public static FragmentCallRecordListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCallRecordListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCallRecordListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_call_record_list, root, attachToRoot, component);
    }

    /**
     * Always inflated without a parent, leaving the root detached.
     */
    public static FragmentCallRecordListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCallRecordListBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentCallRecordListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_call_record_list, null, false, component);
    }

    /**
     * Wraps a root already inflated from fragment_call_record_list.
     */
    public static FragmentCallRecordListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCallRecordListBinding bind(View view, Object component) {
        return (FragmentCallRecordListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_call_record_list);
    }
}

/*
 * Typed access to the activity_mine_like layout, exposing a SwipeRecyclerView and a
 * SmartRefreshLayout from their libraries alongside the root. The concrete subclass finds both
 * views and passes them to the constructor, which stores them in final fields. The static inflate
 * and bind overloads pass R.layout.activity_mine_like to ViewDataBinding and cast the result to
 * this type. Overloads without a component argument add DataBindingUtil.getDefaultComponent().
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixvolio.berich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMineLikeBinding extends ViewDataBinding {
    public final SwipeRecyclerView recyclerview;
    public final SmartRefreshLayout refreshLayout;

    /**
     * recyclerview comes before refreshLayout in this parameter list, which is the reverse of
     * their slot numbers in the subclass's id table.
     */
    public ActivityMineLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }

    public static ActivityMineLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMineLikeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_like, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach; the caller is responsible for placing the root.
     */
    public static ActivityMineLikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineLikeBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMineLikeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_like, null, false, component);
    }

    public static ActivityMineLikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineLikeBinding bind(View view, Object component) {
        return (ActivityMineLikeBinding) ViewDataBinding.bind(component, view, R.layout.activity_mine_like);
    }
}

/*
 * Exposes the recycler list and the SmartRefreshLayout container of the fragment_bag_gift layout
 * as public fields and supplies static ways to obtain a binding for it. The inflate overloads
 * build a new view tree from the layout, and the bind overloads wrap an existing one. Every path
 * without a component argument substitutes DataBindingUtil's default before delegating to
 * ViewDataBinding.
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

public abstract class FragmentBagGiftBinding extends ViewDataBinding {
    public final RecyclerView recyclerview;
    /**
     * Typed as the library's SmartRefreshLayout, so callers can use its refresh API without
     * casting.
     */
    public final SmartRefreshLayout refreshLayout;

    public FragmentBagGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }

    /**
     * With a non-null root and attachToRoot false, the returned view gets layout parameters from
     * root but stays unattached.
     */
    public static FragmentBagGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component-taking overloads are marked deprecated; the forms without a component are the
     * ones to call.
     */
    @Deprecated
    public static FragmentBagGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBagGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bag_gift, root, attachToRoot, component);
    }

    public static FragmentBagGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBagGiftBinding inflate(LayoutInflater inflater, Object component) {
        // Behaves like the four-argument form with a null root and attachToRoot false.
        return (FragmentBagGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bag_gift, null, false, component);
    }

    public static FragmentBagGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBagGiftBinding bind(View view, Object component) {
        // The layout id passed here lets ViewDataBinding pick the concrete class that matches
        // view.
        return (FragmentBagGiftBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bag_gift);
    }
}

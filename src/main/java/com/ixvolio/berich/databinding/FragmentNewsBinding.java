/*
 * Declares the typed handle for the news layout, which has no view fields of its own. Its static
 * inflate overloads create the fragment_news tree and bind wraps an existing one. The shorter
 * overloads fetch the default binding component and delegate to the variants that accept one
 * explicitly.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class FragmentNewsBinding extends ViewDataBinding {

    /**
     * Only the root and a local field count are forwarded, because the layout exposes no named
     * views.
     */
    public FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root here is the parent container; attachToRoot controls whether the new tree joins it.
        return (FragmentNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsBinding inflate(LayoutInflater inflater, Object component) {
        // Without a parent, the tree is returned detached.
        return (FragmentNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news, null, false, component);
    }

    public static FragmentNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsBinding bind(View view, Object component) {
        // Reuses a tree already inflated from fragment_news rather than inflating anew.
        return (FragmentNewsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_news);
    }
}

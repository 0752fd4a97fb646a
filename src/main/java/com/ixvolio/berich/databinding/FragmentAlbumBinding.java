/*
 * Gives typed access to the views of the fragment_album layout and offers static factories that
 * either inflate that layout or wrap a root already inflated from it. Each short overload fills in
 * DataBindingUtil's default component and forwards to its component-taking twin, which asks
 * ViewDataBinding for the instance and casts it.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from views that the concrete subclass finds in the inflated
     * tree, then read by callers directly.
     */
    public final RecyclerView recyclerView;
    public final TextView tvCount;

    public FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters.
     */
    public static FragmentAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and must be added to a container
     * by the caller.
     */
    public static FragmentAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlbumBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_album, null, false, component);
    }

    /**
     * Expects the root view of a fragment_album layout, not one of its children.
     */
    public static FragmentAlbumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlbumBinding bind(View view, Object component) {
        return (FragmentAlbumBinding) ViewDataBinding.bind(component, view, R.layout.fragment_album);
    }
}

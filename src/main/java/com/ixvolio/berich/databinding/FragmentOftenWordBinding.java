/*
 * Declares the typed handle for the often word layout, exposing a SwipeRecyclerView from the
 * yanzhenjie recyclerview library and a TextView as public final fields. The constructor stores
 * both. The static factories inflate fragment_often_word or wrap an existing tree of it, and the
 * shorter overloads supply the default binding component before delegating to ViewDataBinding and
 * casting the result.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentOftenWordBinding extends ViewDataBinding {
    public final SwipeRecyclerView recyclerView;
    public final TextView tvAdd;

    /**
     * recyclerView comes before tvAdd in this parameter list. The subclass must pass them in that
     * order even though its id slots are numbered the other way around.
     */
    public FragmentOftenWordBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRecyclerView recyclerView, TextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
    }

    public static FragmentOftenWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOftenWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Here root is the parent ViewGroup; the new tree is added to it only if attachToRoot is
        // true.
        return (FragmentOftenWordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_often_word, root, attachToRoot, component);
    }

    public static FragmentOftenWordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOftenWordBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and attachToRoot false give back an unattached tree whose top-level layout
        // params are ignored.
        return (FragmentOftenWordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_often_word, null, false, component);
    }

    public static FragmentOftenWordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOftenWordBinding bind(View view, Object component) {
        // Wraps a tree already inflated from fragment_often_word without inflating it again.
        return (FragmentOftenWordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_often_word);
    }
}
